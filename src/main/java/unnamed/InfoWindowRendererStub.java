/*
 * Server side of the info window renderer. onTransact checks the descriptor token, reads the
 * marker binder and two ints, and calls the abstract render. It replies with the no-exception
 * marker, then 1 plus the parcelled Bitmap, or 0 when there is none. asInterface chooses the local
 * object or an InfoWindowRendererProxy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class InfoWindowRendererStub extends Binder
  implements InfoWindowRenderer
{
  /**
   * A null binder gives null; an in-process binder returns itself, so render runs with no parcel
   * copy of the Bitmap.
   */
  public static InfoWindowRenderer asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IInfoWindowRenderer");
    if ((localInterface != null) && ((localInterface instanceof InfoWindowRenderer)))
      return (InfoWindowRenderer)localInterface;
    return new InfoWindowRendererProxy(binder);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Only code 1 leaves the switch without returning, so the render handling after it serves that
    // code alone.
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    case IBinder.INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.maps.internal.IInfoWindowRenderer");
      return true;
    case 1:
    }
    data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowRenderer");
    // Left-to-right argument evaluation reads the binder first and then the two ints in their
    // written order; swapping the reads would swap the values.
    Bitmap bitmap = render(MarkerObjectWrapperFactory.wrap(data.readStrongBinder()), data.readInt(), data.readInt());
    reply.writeNoException();
    // The presence flag lets the proxy tell a null result from a Bitmap without attempting to
    // unparcel one.
    if (bitmap != null)
    {
      reply.writeInt(1);
      // PARCELABLE_WRITE_RETURN_VALUE marks the Bitmap as a return value, which lets the Bitmap
      // decide how to release resources after writing.
      bitmap.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }
    else
    {
      reply.writeInt(0);
    }
    return true;
  }
}
