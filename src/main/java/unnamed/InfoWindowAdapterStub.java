package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of the info window adapter. It turns incoming transactions into calls on
 * getInfoWindow and getInfoContents.
 */
public abstract class InfoWindowAdapterStub extends Binder
  implements InfoWindowAdapter
{
  /**
   * Returns null for a null binder and the local object when it lives in this process. Otherwise
   * it returns a proxy.
   */
  public static InfoWindowAdapter asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    if ((localIInterface != null) && ((localIInterface instanceof InfoWindowAdapter)))
      return (InfoWindowAdapter)localIInterface;
    return new InfoWindowAdapterProxy(paramIBinder);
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
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    // Descriptor query: the reply holds only the interface name.
    case IBinder.INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      return true;
    case 1:
      data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      // The marker binder is wrapped before the call, and a null result is sent back as a null
      // binder.
      ObjectWrapper localObjectWrapper2 = getInfoWindow(MarkerObjectWrapperFactory.wrap(data.readStrongBinder()));
      reply.writeNoException();
      IBinder localIBinder2 = null;
      if (localObjectWrapper2 != null)
        localIBinder2 = localObjectWrapper2.asBinder();
      reply.writeStrongBinder(localIBinder2);
      return true;
    // Code 2 falls out of the switch into the getInfoContents block below.
    case 2:
    }
    data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    ObjectWrapper localObjectWrapper1 = getInfoContents(MarkerObjectWrapperFactory.wrap(data.readStrongBinder()));
    reply.writeNoException();
    IBinder localIBinder1 = null;
    if (localObjectWrapper1 != null)
      localIBinder1 = localObjectWrapper1.asBinder();
    reply.writeStrongBinder(localIBinder1);
    return true;
  }
}
