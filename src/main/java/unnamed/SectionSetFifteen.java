package unnamed;

final class SectionSetFifteen {
    static final CertHash[] sections = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
