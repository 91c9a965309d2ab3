package unnamed;

final class SectionSetNineteen {
    static final CertHash[] sections = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
