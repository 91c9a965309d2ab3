/*
 * Static array of two CertHash objects, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetTwentyTwo {
    static final CertHash[] hashes =

            {new SectionPartThirteen(CertHash.asciiBytes("")), new SectionPartFourteen(CertHash.asciiBytes(""))};
}
