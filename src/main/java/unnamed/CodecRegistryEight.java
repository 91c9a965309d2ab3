package unnamed;

final class CodecRegistryEight {
    static final CertHash[] codecs = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
