/*
 * Fixed table of two CertHash entries, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetFortySix {
    static final CertHash[] hashes = new CertHash[] {
            new PayloadOne(CertHash.asciiBytes("")),
            new PayloadTwo(CertHash.asciiBytes("")),
    };
}
