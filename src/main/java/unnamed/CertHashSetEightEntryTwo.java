/*
 * Passes precomputed bytes to CachedBytes; compute supplies the ASCII bytes of a fixed literal.
 */
package unnamed;

final class CertHashSetEightEntryTwo extends CachedBytes {
    CertHashSetEightEntryTwo(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
