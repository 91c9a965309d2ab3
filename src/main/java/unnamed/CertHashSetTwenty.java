/*
 * Static array of two CertHash objects, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetTwenty {
    static final CertHash[] hashes =

            {new SectionPartNine(CertHash.asciiBytes("")), new SectionPartTen(CertHash.asciiBytes(""))};
}
