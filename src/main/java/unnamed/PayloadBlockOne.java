/*
 * Passes the certificate to CachedBytes; compute returns bytes built by CertHash.asciiBytes.
 */
package unnamed;

final class PayloadBlockOne
        extends CachedBytes {
    PayloadBlockOne(byte[] certificate) {
        super(certificate);
    }

    @Override
    protected byte[] compute() {
        return CertHash.asciiBytes("");
    }
}
