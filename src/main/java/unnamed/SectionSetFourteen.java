package unnamed;

final class SectionSetFourteen {
    static final CertHash[] sections = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
