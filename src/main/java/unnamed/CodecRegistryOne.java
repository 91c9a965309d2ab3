package unnamed;

final class CodecRegistryOne {
    static final CertHash[] codecs = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
