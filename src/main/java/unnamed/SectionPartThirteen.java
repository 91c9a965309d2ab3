/*
 * CachedBytes subclass whose constructor hands its bytes up; its compute override returns
 * asciiBytes of a literal.
 */
package unnamed;

final class SectionPartThirteen extends CachedBytes {
    SectionPartThirteen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
