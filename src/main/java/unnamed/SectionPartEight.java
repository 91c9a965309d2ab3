/*
 * CachedBytes subclass: the constructor passes the given bytes up; compute returns asciiBytes of a
 * literal.
 */
package unnamed;

final class SectionPartEight extends CachedBytes {
    SectionPartEight(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
