/*
 * Passes the given bytes to CachedBytes; its compute override answers asciiBytes applied to a
 * fixed literal.
 */
package unnamed;

final class SectionPartEleven extends CachedBytes {
    SectionPartEleven(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
