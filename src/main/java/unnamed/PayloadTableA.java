package unnamed;

final class PayloadTableA {
    final static CertHash[] entries = new CertHash[] {
            new PayloadOne(CertHash.asciiBytes("")),
            new PayloadTwo(CertHash.asciiBytes("")),
    };
}
