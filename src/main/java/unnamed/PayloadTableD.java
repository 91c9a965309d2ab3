package unnamed;

final class PayloadTableD {
    final static CertHash[] entries = new CertHash[] {
            new PayloadBlockOne(CertHash.asciiBytes("")),
            new PayloadBlockTwo(CertHash.asciiBytes("")),
    };
}
