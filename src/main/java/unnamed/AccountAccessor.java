package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder contract that answers the signed-in account; getAccount is transaction code 2.
 */
public interface AccountAccessor extends IInterface {

    Account getAccount() throws RemoteException;
}
