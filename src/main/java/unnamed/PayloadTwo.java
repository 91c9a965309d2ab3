/*
 * Provides compute for CachedBytes, which calls it on a cache miss.
 */
package unnamed;

final class PayloadTwo extends CachedBytes {
    PayloadTwo(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
