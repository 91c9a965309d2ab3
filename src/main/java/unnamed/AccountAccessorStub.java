/*
 * Server-side base for the account accessor Binder interface: subclasses implement getAccount, and
 * onTransact decodes each incoming call, invokes it and writes the result in the layout
 * AccountAccessorProxy reads. asInterface gives a caller either the local object directly or a
 * proxy that wraps a remote binder, and returns null for a null binder.
 */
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
        // Within the same process queryLocalInterface yields the stub itself, so calls skip
        // parceling; otherwise a proxy wraps the binder.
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
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
	{
        boolean result;
        switch(code)
		{
        case 2:
            data.enforceInterface("com.google.android.gms.common.internal.IAccountAccessor");
            Account account = getAccount();
            reply.writeNoException();
            // Reply layout mirrors the proxy: int 1 followed by the Account, or int 0 alone for
            // null.
            if(account != null)
			{
                reply.writeInt(1);
                account.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else
			{
                reply.writeInt(0);
            }
            result = true;
            break;

        // Answers descriptor queries with the same token that enforceInterface checks.
        case IBinder.INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.gms.common.internal.IAccountAccessor");
            result = true;
            break;

        default:
            result = super.onTransact(code, data, reply, flags);
            break;
        }
        return result;
    }
}
