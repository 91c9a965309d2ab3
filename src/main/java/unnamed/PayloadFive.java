/*
 * A CachedBytes subclass whose compute() passes a fixed string to asciiBytes.
 */
package unnamed;

final class PayloadFive extends CachedBytes {
    PayloadFive(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
