package unnamed;

final class SectionSetThree {
    static final CertHash[] sections =

            {new SectionPartFive(CertHash.asciiBytes("")), new SectionPartSix(CertHash.asciiBytes("")), new SectionPartSeven(CertHash.asciiBytes("")), new SectionPartEight(CertHash.asciiBytes(""))};
}
