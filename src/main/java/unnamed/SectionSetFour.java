package unnamed;

final class SectionSetFour {
    static final CertHash[] sections =

            {new SectionPartNine(CertHash.asciiBytes("")), new SectionPartTen(CertHash.asciiBytes(""))};
}
