package unnamed;

final class SectionSetSix {
    static final CertHash[] sections =

            {new SectionPartThirteen(CertHash.asciiBytes("")), new SectionPartFourteen(CertHash.asciiBytes(""))};
}
