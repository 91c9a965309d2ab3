/*
 * CachedBytes subclass whose constructor passes its bytes up and whose compute returns asciiBytes
 * of a literal.
 */
package unnamed;

final class SectionPartSeventeen extends CachedBytes {
    SectionPartSeventeen(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
