package unnamed;

final class SectionSetEight {
    static final CertHash[] sections =

            {new SectionPartSeventeen(CertHash.asciiBytes("")), new SectionPartEighteen(CertHash.asciiBytes(""))};
}
