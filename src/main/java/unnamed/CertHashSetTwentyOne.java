/*
 * Static array of two CertHash objects, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetTwentyOne {
    static final CertHash[] hashes =

            {new SectionPartEleven(CertHash.asciiBytes("")), new SectionPartTwelve(CertHash.asciiBytes(""))};
}
