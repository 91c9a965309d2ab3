/*
 * A CachedBytes subclass whose compute() passes a fixed string to asciiBytes.
 */
package unnamed;

final class PayloadThree extends CachedBytes {
    PayloadThree(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
