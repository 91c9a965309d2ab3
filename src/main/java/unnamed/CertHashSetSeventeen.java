/*
 * Static array of two CertHash objects, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetSeventeen {
    static final CertHash[] hashes =

            {new SectionPartOne(CertHash.asciiBytes("")), new SectionPartTwo(CertHash.asciiBytes(""))};
}
