package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class AccountAccessorStub extends Binder implements AccountAccessor
{
	public AccountAccessorStub()
	{
	}
	
    public static AccountAccessor asInterface(IBinder ibinder)
	{
        if(ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if(iinterface != null && (iinterface instanceof AccountAccessor))
            return (AccountAccessor)iinterface;
        else
            return new AccountAccessorProxy(ibinder);
    }

    @Override
    public IBinder asBinder()
	{
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
        throws RemoteException
	{
        boolean result;
        switch(i)
		{
        case 2:
            parcel.enforceInterface("com.google.android.gms.common.internal.IAccountAccessor");
            Account account = getAccount();
            parcel1.writeNoException();
            if(account != null)
			{
                parcel1.writeInt(1);
                account.writeToParcel(parcel1, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else
			{
                parcel1.writeInt(0);
            }
            result = true;
            break;

        case IBinder.INTERFACE_TRANSACTION:
            parcel1.writeString("com.google.android.gms.common.internal.IAccountAccessor");
            result = true;
            break;

        default:
            result = super.onTransact(i, parcel, parcel1, j);
            break;
        }
        return result;
    }
}
