package unnamed;

final class CodecRegistrySeven {
    static final CertHash[] codecs = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
