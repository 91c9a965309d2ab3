/*
 * Client side of the info window renderer. render sends the token, the marker binder and both ints
 * with code 1, then reads a presence flag: a non-zero flag means a Bitmap follows and is
 * unparcelled, and 0 gives null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class InfoWindowRendererProxy
  implements InfoWindowRenderer
{
  private IBinder remote;

  InfoWindowRendererProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public Bitmap render(MarkerObjectWrapper marker, int paramInt1, int paramInt2)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowRenderer");
      IBinder markerBinder = null;
      if (marker != null)
        markerBinder = marker.asBinder();
      data.writeStrongBinder(markerBinder);
      // The two ints are written after the binder; InfoWindowRendererStub reads them in the same
      // order.
      data.writeInt(paramInt1);
      data.writeInt(paramInt2);
      this.remote.transact(1, data, reply, 0);
      reply.readException();
      Bitmap bitmap = null;
      // The flag must be read before the Bitmap; it is 0 when the stub's render returned null.
      if (reply.readInt() != 0)
        bitmap = Bitmap.CREATOR.createFromParcel(reply);
      return bitmap;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
