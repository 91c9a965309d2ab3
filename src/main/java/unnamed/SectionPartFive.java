/*
 * Hands its constructor bytes to CachedBytes; compute answers asciiBytes of a fixed literal.
 */
package unnamed;

final class SectionPartFive extends CachedBytes {
    SectionPartFive(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
