/*
 * Passes its bytes to CachedBytes; compute answers asciiBytes of a fixed literal.
 */
package unnamed;

final class SectionPartSeven extends CachedBytes {
    SectionPartSeven(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
