/*
 * Static array of two CertHash objects, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetTwentyThree {
    static final CertHash[] hashes =

            {new SectionPartFifteen(CertHash.asciiBytes("")), new SectionPartSixteen(CertHash.asciiBytes(""))};
}
