/*
 * Static array of two CertHash objects, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetTwentyFive {
    static final CertHash[] hashes =

            {new SectionPartNineteen(CertHash.asciiBytes("")), new SectionPartTwenty(CertHash.asciiBytes(""))};
}
