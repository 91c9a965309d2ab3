/*
 * Supplies, through compute, the bytes that CachedBytes builds lazily and caches weakly.
 */
package unnamed;

final class PayloadOne extends CachedBytes {
    PayloadOne(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
