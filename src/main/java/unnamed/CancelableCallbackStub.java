package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the cancelable-callback Binder interface; subclasses supply onFinish and
 * onCancel, which run when the matching transaction code arrives.
 */
public abstract class CancelableCallbackStub extends Binder implements
    CancelableCallback
{
  /**
   * Returns null for a null binder and the local object when the binder lives in this process.
   * Otherwise it wraps the binder in a proxy.
   */
  public static CancelableCallback asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICancelableCallback");
    if ((localIInterface != null) && ((localIInterface instanceof CancelableCallback)))
      return (CancelableCallback)localIInterface;
    return new CancelableCallbackProxy(paramIBinder);
  }

  @Override
  public IBinder asBinder()
  {
    return this;
  }

  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    switch (paramInt1)
    {
    default:
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    // Descriptor query: the reply carries only the interface name, with no exception header.
    case IBinder.INTERFACE_TRANSACTION:
      paramParcel2.writeString("com.google.android.gms.maps.internal.ICancelableCallback");
      return true;
    case 1:
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
      onFinish();
      paramParcel2.writeNoException();
      return true;
    // Code 2 falls out of the switch into the onCancel block below, and every other code returns
    // inside the switch.
    case 2:
    }
    paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICancelableCallback");
    onCancel();
    paramParcel2.writeNoException();
    return true;
  }
}
