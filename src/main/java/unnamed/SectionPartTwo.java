/*
 * CachedBytes subclass whose compute answers asciiBytes of a literal; its constructor bytes go up.
 */
package unnamed;

final class SectionPartTwo extends CachedBytes {
    SectionPartTwo(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
