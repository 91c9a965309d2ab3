/*
 * Hands the constructor bytes to CachedBytes, and its compute override returns asciiBytes applied
 * to a literal.
 */
package unnamed;

final class SectionPartNineteen extends CachedBytes {
    SectionPartNineteen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
