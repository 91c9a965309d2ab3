package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side for a remote info window adapter. getInfoContents uses code 2 and getInfoWindow
 * uses code 1, matching the stub rather than the method order here.
 */
class InfoWindowAdapterProxy
  implements InfoWindowAdapter
{
  private IBinder remote;

  InfoWindowAdapterProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public ObjectWrapper getInfoContents(MarkerObjectWrapper paramMarkerObjectWrapper)
    throws RemoteException
  {
    // Parcels are recycled in finally even when transact or readException throws.
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      IBinder localIBinder = null;
      if (paramMarkerObjectWrapper != null)
        localIBinder = paramMarkerObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      this.remote.transact(2, localParcel1, localParcel2, 0);
      localParcel2.readException();
      // The returned binder is wrapped as an ObjectWrapper.
      ObjectWrapper localObjectWrapper = ObjectWrapperFactory.wrap(localParcel2.readStrongBinder());
      return localObjectWrapper;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public ObjectWrapper getInfoWindow(MarkerObjectWrapper paramMarkerObjectWrapper)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
      IBinder localIBinder = null;
      if (paramMarkerObjectWrapper != null)
        localIBinder = paramMarkerObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      ObjectWrapper localObjectWrapper = ObjectWrapperFactory.wrap(localParcel2.readStrongBinder());
      return localObjectWrapper;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
