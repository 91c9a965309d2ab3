/*
 * A CachedBytes subclass whose compute() passes a fixed string to asciiBytes.
 */
package unnamed;

final class PayloadSix extends CachedBytes {
    PayloadSix(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
