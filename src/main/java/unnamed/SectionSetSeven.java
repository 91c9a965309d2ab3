package unnamed;

final class SectionSetSeven {
    static final CertHash[] sections =

            {new SectionPartFifteen(CertHash.asciiBytes("")), new SectionPartSixteen(CertHash.asciiBytes(""))};
}
