/*
 * Hands its given bytes to CachedBytes; compute() returns a string literal's ASCII bytes.
 */
package unnamed;

final class CertHashSetNineEntryTwo extends CachedBytes {
    CertHashSetNineEntryTwo(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
