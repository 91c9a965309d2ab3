/*
 * CachedBytes subclass whose compute returns asciiBytes of a literal; its constructor bytes go up.
 */
package unnamed;

final class SectionPartNine extends CachedBytes {
    SectionPartNine(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
