/*
 * Fixed table holding one PrefixedBytes hash built from literal ASCII bytes.
 */
package unnamed;

final class CertHashSetFifty {
    static final CertHash[] hashes = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
