/*
 * Fixed table of two CertHash entries, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetFortyEight {
    static final CertHash[] hashes = new CertHash[] {
            new PayloadFive(CertHash.asciiBytes("")),
            new PayloadSix(CertHash.asciiBytes("")),
    };
}
