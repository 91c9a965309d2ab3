/*
 * Fixed table of two CertHash entries, each built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetFortyNine {
    static final CertHash[] hashes = new CertHash[] {
            new PayloadBlockOne(CertHash.asciiBytes("")),
            new PayloadBlockTwo(CertHash.asciiBytes("")),
    };
}
