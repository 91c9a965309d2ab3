/*
 * CachedBytes subclass: the given bytes go to the superclass constructor, and compute returns
 * asciiBytes of a literal.
 */
package unnamed;

final class SectionPartFifteen extends CachedBytes {
    SectionPartFifteen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
