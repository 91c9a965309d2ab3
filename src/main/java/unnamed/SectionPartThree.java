/*
 * Hands the given bytes to CachedBytes; compute answers asciiBytes of a fixed literal.
 */
package unnamed;

final class SectionPartThree extends CachedBytes {
    SectionPartThree(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
