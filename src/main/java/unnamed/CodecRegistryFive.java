package unnamed;

final class CodecRegistryFive {
    static final CertHash[] codecs = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
