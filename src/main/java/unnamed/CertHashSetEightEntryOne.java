/*
 * Passes precomputed bytes to CachedBytes; compute supplies the ASCII bytes of a fixed literal.
 */
package unnamed;

final class CertHashSetEightEntryOne extends CachedBytes {
    CertHashSetEightEntryOne(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
