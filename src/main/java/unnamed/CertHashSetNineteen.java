/*
 * Static array of four CertHash objects, each built from a literal's ASCII bytes.
 */
package unnamed;

final class CertHashSetNineteen {
    static final CertHash[] hashes =

            {new SectionPartFive(CertHash.asciiBytes("")), new SectionPartSix(CertHash.asciiBytes("")), new SectionPartSeven(CertHash.asciiBytes("")), new SectionPartEight(CertHash.asciiBytes(""))};
}
