package unnamed;

final class PayloadTableE {
    static final CertHash[] entries = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
