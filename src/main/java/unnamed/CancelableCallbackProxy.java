/*
 * Implements the callback over a binder. onFinish and onCancel each send one transaction, with
 * codes 1 and 2, carrying only the interface token; flag 0 makes each call wait for the reply, and
 * any exception the remote side wrote into the reply is rethrown to the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side for a remote cancelable callback: each call transacts with the code the stub
 * expects.
 */
class CancelableCallbackProxy implements CancelableCallback {

    private final IBinder remote;

    CancelableCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onFinish() throws RemoteException {
        call(1);
    }

    @Override
    public void onCancel() throws RemoteException {
        call(2);
    }

    private void call(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The receiving side checks this token before handling the code.
            data.writeInterfaceToken("com.google.android.gms.maps.internal.ICancelableCallback");
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact throws.
            reply.recycle();
            data.recycle();
        }
    }
}
