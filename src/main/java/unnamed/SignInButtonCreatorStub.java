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
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
	{
        boolean result;
        switch(i)
		{
        case IBinder.INTERFACE_TRANSACTION: 
            parcel1.writeString("com.google.android.gms.common.internal.ISignInButtonCreator");
            result = true;
            break;

        case 1:
            parcel.enforceInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
            ObjectWrapper wrapper = createSignInButton(ObjectWrapperFactory.asInterface(parcel.readStrongBinder()), parcel.readInt(), parcel.readInt());
            parcel1.writeNoException();
            parcel1.writeStrongBinder(wrapper != null ? wrapper.asBinder() : null);
            result = true;
            break;

        default:
            result = super.onTransact(i, parcel, parcel1, j);
            break;
        }
        return result;
    }
}
