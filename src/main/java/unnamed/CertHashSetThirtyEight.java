/*
 * Static array holding one PrefixedBytes built from a literal's ASCII bytes.
 */
package unnamed;

final class CertHashSetThirtyEight {
    static final CertHash[] hashes = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
