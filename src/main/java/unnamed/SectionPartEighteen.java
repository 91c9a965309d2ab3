/*
 * CachedBytes subclass whose constructor hands its bytes to the superclass; compute returns
 * asciiBytes of a literal.
 */
package unnamed;

final class SectionPartEighteen extends CachedBytes {
    SectionPartEighteen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
