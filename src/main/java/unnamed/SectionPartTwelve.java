/*
 * CachedBytes subclass: bytes go to the superclass constructor; compute returns asciiBytes of a
 * literal.
 */
package unnamed;

final class SectionPartTwelve extends CachedBytes {
    SectionPartTwelve(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
