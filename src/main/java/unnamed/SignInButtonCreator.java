/*
 * Binder interface declaring one remote call that takes a wrapped object and two ints and returns
 * a wrapped object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInButtonCreator extends IInterface
{
	ObjectWrapper createSignInButton(ObjectWrapper wrapper, int i, int j) throws RemoteException;
}
