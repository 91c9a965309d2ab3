/*
 * Passes its constructor bytes to CachedBytes; compute returns asciiBytes of a fixed literal.
 */
package unnamed;

final class SectionPartTen extends CachedBytes {
    SectionPartTen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
