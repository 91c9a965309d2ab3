package unnamed;

final class SectionSetFive {
    static final CertHash[] sections =

            {new SectionPartEleven(CertHash.asciiBytes("")), new SectionPartTwelve(CertHash.asciiBytes(""))};
}
