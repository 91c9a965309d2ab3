/*
 * Client-side proxy for createSignInButton: it writes the interface token, the source wrapper's
 * binder and both ints, sends transaction code 1, rethrows any exception the remote side reported,
 * and turns the returned binder back into an ObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SignInButtonCreatorProxy implements SignInButtonCreator
{
	private IBinder remote;

    SignInButtonCreatorProxy(IBinder ibinder)
	{
        remote = ibinder;
    }

    @Override
    public IBinder asBinder()
	{
        return remote;
    }

    @Override
    public ObjectWrapper createSignInButton(ObjectWrapper source, int i, int j) throws RemoteException
	{
        ObjectWrapper wrapper;
        Parcel data;
        Parcel reply;
        
		wrapper = null;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try
		{
			data.writeInterfaceToken("com.google.android.gms.common.internal.ISignInButtonCreator");
			// Only the binder crosses the process boundary; a null source is sent as a null
			// binder.
			data.writeStrongBinder(source != null ? source.asBinder() : null);
			data.writeInt(i);
			data.writeInt(j);
			remote.transact(1, data, reply, 0);
			reply.readException();
			wrapper = ObjectWrapperFactory.asInterface(reply.readStrongBinder());
		}
		finally
		{
			// Recycled in finally, so the parcels are released even when the call throws.
			reply.recycle();
			data.recycle();
		}
		return wrapper;
    }
}
