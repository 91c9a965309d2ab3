/*
 * Fixed table of two CertHash entries, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetFortySeven {
    static final CertHash[] hashes = new CertHash[] {
            new PayloadThree(CertHash.asciiBytes("")),
            new PayloadFour(CertHash.asciiBytes("")),
    };
}
