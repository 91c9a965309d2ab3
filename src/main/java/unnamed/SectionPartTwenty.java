/*
 * Passes the constructor bytes to CachedBytes; compute returns asciiBytes applied to a literal.
 */
package unnamed;

final class SectionPartTwenty extends CachedBytes {
    SectionPartTwenty(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    protected byte[] compute() {
        return asciiBytes("");
    }
}
