/*
 * Fixed table of two CertHash entries, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetEighteen {
    static final CertHash[] hashes =

            {new SectionPartThree(CertHash.asciiBytes("")), new SectionPartFour(CertHash.asciiBytes(""))};
}
