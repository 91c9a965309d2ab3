package unnamed;

final class SectionSetTwo {
    static final CertHash[] sections =

            {new SectionPartThree(CertHash.asciiBytes("")), new SectionPartFour(CertHash.asciiBytes(""))};
}
