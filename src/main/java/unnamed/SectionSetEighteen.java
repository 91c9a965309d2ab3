package unnamed;

final class SectionSetEighteen {
    static final CertHash[] sections = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
