/*
 * CachedBytes subclass: the constructor bytes go to the superclass, and compute answers asciiBytes
 * of a literal.
 */
package unnamed;

final class SectionPartSixteen extends CachedBytes {
    SectionPartSixteen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
