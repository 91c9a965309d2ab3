package unnamed;

final class SectionSetEleven {
    static final CertHash[] sections = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
