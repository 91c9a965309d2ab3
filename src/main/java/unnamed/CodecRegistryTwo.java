package unnamed;

final class CodecRegistryTwo {
    static final CertHash[] codecs = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
