/*
 * Builds bytes lazily with compute and keeps them only through a WeakReference, so after garbage
 * collection the next getCertBytes call computes them again. The lock on this stops two threads
 * computing at the same time on one instance.
 */
package unnamed;

import java.lang.ref.WeakReference;

abstract class CachedBytes extends CertHash {
    private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<
            byte[]>(null);

    private WeakReference<byte[]> cachedRef = EMPTY_REF;

    CachedBytes(byte[] precomputedCertBytes) {
        super(precomputedCertBytes);
    }

    @Override
    byte[] getCertBytes() {
        synchronized (this) {
            byte[] cached = cachedRef.get();
            if (cached == null) {
                cached = compute();
                cachedRef = new WeakReference<byte[]>(cached);
            }
            return cached;
        }
    }

    protected abstract byte[] compute();
}
