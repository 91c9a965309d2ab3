package unnamed;

final class SectionSetNine {
    static final CertHash[] sections =

            {new SectionPartNineteen(CertHash.asciiBytes("")), new SectionPartTwenty(CertHash.asciiBytes(""))};
}
