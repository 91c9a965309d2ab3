/*
 * Passes the given bytes to the CachedBytes constructor; the compute override returns asciiBytes
 * of a fixed literal.
 */
package unnamed;

final class SectionPartFourteen extends CachedBytes {
    SectionPartFourteen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
