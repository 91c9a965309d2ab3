package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side for a remote renderer. It writes the marker binder and two ints, then reads back an
 * optional bitmap.
 */
class InfoWindowRendererProxy
  implements InfoWindowRenderer
{
  private IBinder remote;

  InfoWindowRendererProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public Bitmap render(MarkerObjectWrapper paramMarkerObjectWrapper, int paramInt1, int paramInt2)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowRenderer");
      IBinder localIBinder = null;
      if (paramMarkerObjectWrapper != null)
        localIBinder = paramMarkerObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      // The two ints are written in the same order the stub reads them.
      localParcel1.writeInt(paramInt1);
      localParcel1.writeInt(paramInt2);
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      Bitmap localBitmap = null;
      // A flag of 0 means the remote render returned null, so no bitmap follows.
      if (localParcel2.readInt() != 0)
        localBitmap = Bitmap.CREATOR.createFromParcel(localParcel2);
      return localBitmap;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
