/*
 * Receives cancelable-callback calls over Binder and forwards them to the subclass: transaction 1
 * runs onFinish and transaction 2 runs onCancel. asInterface returns the local object when the
 * binder lives in this process, and otherwise wraps it in a CancelableCallbackProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelableCallbackStub extends Binder implements
    CancelableCallback
{
  /**
   * A null binder gives null. A binder in the same process returns its own implementation, so no
   * parcel marshalling happens.
   */
  public static CancelableCallback asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICancelableCallback");
    if ((localInterface != null) && ((localInterface instanceof CancelableCallback)))
      return (CancelableCallback)localInterface;
    return new CancelableCallbackProxy(binder);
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
    // Every case except 2 returns inside the switch, so only code 2 reaches the onCancel handling
    // after it.
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    case IBinder.INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.maps.internal.ICancelableCallback");
      return true;
    case 1:
      data.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
      onFinish();
      reply.writeNoException();
      return true;
    case 2:
    }
    // enforceInterface checks the caller's descriptor token before onCancel runs, just as case 1
    // does before onFinish.
    data.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
    onCancel();
    reply.writeNoException();
    return true;
  }
}
