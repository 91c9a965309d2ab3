/*
 * Static array holding two PrefixedBytes, each built from a literal's ASCII bytes.
 */
package unnamed;

final class CertHashSetThirtyNine {
    static final CertHash[] hashes = new CertHash[] {
            new PrefixedBytes(CertHash.asciiBytes("")),
            new PrefixedBytes(CertHash.asciiBytes("")),
    };
}
