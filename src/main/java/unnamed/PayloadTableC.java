package unnamed;

final class PayloadTableC {
    final static CertHash[] entries = new CertHash[] {
            new PayloadFive(CertHash.asciiBytes("")),
            new PayloadSix(CertHash.asciiBytes("")),
    };
}
