/*
 * CachedBytes subclass: constructor bytes go to the superclass; compute returns asciiBytes of a
 * literal.
 */
package unnamed;

final class SectionPartOne extends CachedBytes {
    SectionPartOne(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
