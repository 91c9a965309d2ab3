/*
 * Hands the certificate to CachedBytes; compute yields bytes built by CertHash.asciiBytes.
 */
package unnamed;

final class PayloadBlockTwo
        extends CachedBytes {
    PayloadBlockTwo(byte[] certificate) {
        super(certificate);
    }

    @Override
    protected byte[] compute() {
        return CertHash.asciiBytes("");
    }
}
