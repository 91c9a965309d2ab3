package unnamed;

final class PayloadTableB {
    final static CertHash[] entries = new CertHash[] {
            new PayloadThree(CertHash.asciiBytes("")),
            new PayloadFour(CertHash.asciiBytes("")),
    };
}
