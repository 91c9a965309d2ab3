package unnamed;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Receiving side of the renderer interface, which answers code 1 by calling render.
 */
public abstract class InfoWindowRendererStub extends Binder
  implements InfoWindowRenderer
{
  /**
   * Returns null for a null binder and the local object when it lives in this process. Otherwise
   * it returns a proxy.
   */
  public static InfoWindowRenderer asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.internal.IInfoWindowRenderer");
    if ((localIInterface != null) && ((localIInterface instanceof InfoWindowRenderer)))
      return (InfoWindowRenderer)localIInterface;
    return new InfoWindowRendererProxy(paramIBinder);
  }

  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    switch (paramInt1)
    {
    default:
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    case IBinder.INTERFACE_TRANSACTION:
      paramParcel2.writeString("com.google.android.gms.maps.internal.IInfoWindowRenderer");
      return true;
    // Code 1 falls out of the switch into the render block below.
    case 1:
    }
    paramParcel1.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowRenderer");
    // Java evaluates arguments left to right, so the two ints are read in the order the proxy
    // writes them.
    Bitmap localBitmap = render(MarkerObjectWrapperFactory.wrap(paramParcel1.readStrongBinder()), paramParcel1.readInt(), paramParcel1.readInt());
    paramParcel2.writeNoException();
    // The reply carries 1 followed by the bitmap, or 0 alone for null. Flag 1 on writeToParcel
    // marks the bitmap as a return value.
    if (localBitmap != null)
    {
      paramParcel2.writeInt(1);
      localBitmap.writeToParcel(paramParcel2, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }
    else
    {
      paramParcel2.writeInt(0);
    }
    return true;
  }
}
