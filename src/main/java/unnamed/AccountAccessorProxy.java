/*
 * Client-side proxy for getAccount across a Binder: it writes the interface token, sends
 * transaction code 2, rethrows any exception the remote side reported, and reads an optional
 * Account from the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AccountAccessorProxy implements AccountAccessor
{
	private IBinder remote;

    AccountAccessorProxy(IBinder ibinder)
	{
        remote = ibinder;
    }

    @Override
    public IBinder asBinder()
	{
        return remote;
    }

    @Override
    public Account getAccount() throws RemoteException
	{
        Parcel data;
        Parcel reply;
        Account account;

        account = null;
        data = Parcel.obtain();
        reply = Parcel.obtain();
        try
		{
			data.writeInterfaceToken("com.google.android.gms.common.internal.IAccountAccessor");
			remote.transact(2, data, reply, 0);
			reply.readException();
			
			// A leading int of 0 means the stub had no Account, so null is returned; any nonzero
			// value is followed by the parceled Account.
			if (reply.readInt() != 0)
			{
				account = Account.CREATOR.createFromParcel(reply);
			}
		}
		finally
		{
			// Both parcels are recycled here even when transact or readException throws.
			reply.recycle();
			data.recycle();
		}
		return account;
    }
}
