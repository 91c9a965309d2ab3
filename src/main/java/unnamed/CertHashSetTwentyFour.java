/*
 * Static array of two CertHash objects, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetTwentyFour {
    static final CertHash[] hashes =

            {new SectionPartSeventeen(CertHash.asciiBytes("")), new SectionPartEighteen(CertHash.asciiBytes(""))};
}
