/*
 * CachedBytes subclass: bytes go to the superclass, compute returns asciiBytes of a literal.
 */
package unnamed;

final class SectionPartFour extends CachedBytes {
    SectionPartFour(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
