/*
 * Client side of the info window adapter. Each call sends the descriptor token and the marker's
 * binder (null if the marker is null), blocks on transact, rethrows any remote exception, and
 * wraps the returned binder through ObjectWrapperFactory. getInfoWindow uses code 1 and
 * getInfoContents code 2, matching InfoWindowAdapterStub.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class InfoWindowAdapterProxy
  implements InfoWindowAdapter
{
  private IBinder remote;

  InfoWindowAdapterProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public ObjectWrapper getInfoContents(MarkerObjectWrapper marker)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      IBinder markerBinder = null;
      if (marker != null)
        markerBinder = marker.asBinder();
      data.writeStrongBinder(markerBinder);
      // Code 2 is the contents request; the stub handles it after its switch.
      this.remote.transact(2, data, reply, 0);
      reply.readException();
      // The returned binder is wrapped even when null; how a null binder maps is left to
      // ObjectWrapperFactory.
      return ObjectWrapperFactory.wrap(reply.readStrongBinder());
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public ObjectWrapper getInfoWindow(MarkerObjectWrapper marker)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      IBinder markerBinder = null;
      if (marker != null)
        markerBinder = marker.asBinder();
      data.writeStrongBinder(markerBinder);
      this.remote.transact(1, data, reply, 0);
      reply.readException();
      return ObjectWrapperFactory.wrap(reply.readStrongBinder());
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
