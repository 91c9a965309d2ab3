package unnamed;

final class SectionSetOne {
    static final CertHash[] sections =

            {new SectionPartOne(CertHash.asciiBytes("")), new SectionPartTwo(CertHash.asciiBytes(""))};
}
