/*
 * Hands the given bytes to CachedBytes; compute returns asciiBytes of a fixed literal.
 */
package unnamed;

final class SectionPartSix extends CachedBytes {
    SectionPartSix(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
