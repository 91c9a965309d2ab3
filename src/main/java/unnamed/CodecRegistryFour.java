package unnamed;

final class CodecRegistryFour {
    static final CertHash[] codecs = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
