/*
 * Server side of the info window adapter. onTransact checks the descriptor token, wraps the
 * incoming marker binder through MarkerObjectWrapperFactory, and calls getInfoWindow for code 1 or
 * getInfoContents for code 2. It then writes the no-exception marker followed by the result's
 * binder, or null.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends Binder
  implements InfoWindowAdapter
{
  /**
   * Returns the local adapter for an in-process binder and an InfoWindowAdapterProxy otherwise; a
   * null binder gives null.
   */
  public static InfoWindowAdapter asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    if ((localInterface != null) && ((localInterface instanceof InfoWindowAdapter)))
      return (InfoWindowAdapter)localInterface;
    return new InfoWindowAdapterProxy(binder);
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
    // Only code 2 leaves the switch without returning, so the block after it serves the contents
    // request alone.
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    case IBinder.INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      return true;
    case 1:
      data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      // Code 1 is getInfoWindow, matching the proxy's transact code for that method.
      ObjectWrapper infoWindow = getInfoWindow(MarkerObjectWrapperFactory.wrap(data.readStrongBinder()));
      reply.writeNoException();
      IBinder infoWindowBinder = null;
      if (infoWindow != null)
        infoWindowBinder = infoWindow.asBinder();
      reply.writeStrongBinder(infoWindowBinder);
      return true;
    case 2:
    }
    data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    ObjectWrapper infoContents = getInfoContents(MarkerObjectWrapperFactory.wrap(data.readStrongBinder()));
    reply.writeNoException();
    IBinder infoContentsBinder = null;
    // A null result is sent as a null binder rather than as an error, so the caller receives a
    // null wrapper.
    if (infoContents != null)
      infoContentsBinder = infoContents.asBinder();
    reply.writeStrongBinder(infoContentsBinder);
    return true;
  }
}
