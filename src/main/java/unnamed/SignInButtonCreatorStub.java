/*
 * Server-side base for the sign-in button creator interface: subclasses implement
 * createSignInButton, and onTransact reads a request laid out the way SignInButtonCreatorProxy
 * writes it, calls the method and writes the returned wrapper's binder back. asInterface gives the
 * local object within the process, or a proxy for a remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SignInButtonCreatorStub extends Binder implements SignInButtonCreator
{
    public static SignInButtonCreator asInterface(IBinder ibinder)
	{
        if(ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        if(iinterface != null && (iinterface instanceof SignInButtonCreator))
            return (SignInButtonCreator)iinterface;
        else
            return new SignInButtonCreatorProxy(ibinder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
	{
        boolean result;
        switch(code)
		{
        case IBinder.INTERFACE_TRANSACTION: 
            reply.writeString("com.google.android.gms.common.internal.ISignInButtonCreator");
            result = true;
            break;

        case 1:
            data.enforceInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            // Java evaluates arguments left to right, so the binder and the two ints are read in
            // the order the proxy wrote them; splitting these reads out in another order would
            // swap i and j.
            ObjectWrapper wrapper = createSignInButton(ObjectWrapperFactory.asInterface(data.readStrongBinder()), data.readInt(), data.readInt());
            reply.writeNoException();
            // A null result goes back as a null binder.
            reply.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
            result = true;
            break;

        default:
            result = super.onTransact(code, data, reply, flags);
            break;
        }
        return result;
    }
}
