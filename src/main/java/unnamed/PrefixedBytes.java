/*
 * Hands CertHash a copy of the first 25 bytes, zero-padded if shorter; getCertBytes returns the
 * full array.
 */
package unnamed;

import java.util.Arrays;

class PrefixedBytes extends CertHash {

    private final byte[] bytes;

    PrefixedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    byte[] getCertBytes() {
        return bytes;
    }
}
