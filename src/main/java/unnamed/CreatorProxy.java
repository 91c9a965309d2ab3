/*
 * Client side of the creator interface. Each method writes the descriptor token and its arguments
 * into a fresh Parcel, calls transact on the remote binder with a fixed code, and then rethrows
 * any remote exception. It then unwraps the returned binder with the matching delegate's
 * asInterface. The codes and argument order must match CreatorStub.onTransact exactly: 1
 * initialize, 2 camera, 3 map view, 4 fragment, 5 places, 6 initialize with level, 7 street view,
 * 8 projection.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

class CreatorProxy
  implements CreatorInterface
{
  /**
   * The binder of the remote creator; asBinder returns it, so the proxy can be passed back across
   * processes.
   */
  private IBinder remote;

  CreatorProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }

  @Override
  public CameraDelegate createCameraDelegate(ObjectWrapper paramObjectWrapper)
    throws RemoteException
  {
    // Both parcels come from the pool and are recycled in finally, so they are returned even when
    // transact or readException throws.
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      IBinder localIBinder = null;
      // A null wrapper is sent as a null binder, which the stub side wraps back through
      // ObjectWrapperFactory.
      if (paramObjectWrapper != null)
        localIBinder = paramObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      // Flags 0 makes this a blocking two-way call; the reply is only valid after transact
      // returns.
      this.remote.transact(2, localParcel1, localParcel2, 0);
      // readException must be read before any result, because the stub writes the no-exception
      // marker ahead of the binder.
      localParcel2.readException();
      // The stub writes a null binder when it has no delegate, so a null here reaches the caller
      // through asInterface.
      CameraDelegate localCameraDelegate = CameraDelegateCreator.asInterface(localParcel2.readStrongBinder());
      return localCameraDelegate;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public MapViewDelegate createMapViewDelegate(ObjectWrapper paramObjectWrapper, GoogleMapOptions paramGoogleMapOptions)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      IBinder localIBinder = null;
      if (paramObjectWrapper != null)
        localIBinder = paramObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      // A presence flag precedes the options: 1 followed by the parcelled options, or 0 alone for
      // null. The stub reads this flag to decide whether to unparcel them.
      if (paramGoogleMapOptions != null)
      {
        localParcel1.writeInt(1);
        paramGoogleMapOptions.writeToParcel(localParcel1, 0);
      }
      else
      {
        localParcel1.writeInt(0);
      }
      // Transaction 3 must match the map-view case in CreatorStub.
      this.remote.transact(3, localParcel1, localParcel2, 0);
      localParcel2.readException();
      MapViewDelegate localMapViewDelegate = MapViewDelegateCreator.asInterface(localParcel2.readStrongBinder());
      return localMapViewDelegate;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public StreetViewPanoramaViewDelegate createStreetViewPanoramaViewDelegate(ObjectWrapper paramObjectWrapper, StreetViewPanoramaOptions paramStreetViewPanoramaOptions)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      IBinder localIBinder = null;
      if (paramObjectWrapper != null)
        localIBinder = paramObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      // Same presence-flag scheme as the map options: 1 plus the parcelled options, or 0 alone for
      // null.
      if (paramStreetViewPanoramaOptions != null)
      {
        localParcel1.writeInt(1);
        paramStreetViewPanoramaOptions.writeToParcel(localParcel1, 0);
      }
      else
      {
        localParcel1.writeInt(0);
      }
      // Transaction 7 must match the street-view case in CreatorStub.
      this.remote.transact(7, localParcel1, localParcel2, 0);
      localParcel2.readException();
      StreetViewPanoramaViewDelegate localStreetViewPanoramaViewDelegate = StreetViewPanoramaViewDelegateCreator.asInterface(localParcel2.readStrongBinder());
      return localStreetViewPanoramaViewDelegate;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public FragmentDelegate getFragmentDelegate()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      // No arguments beyond the token; the reply holds only the exception marker and a delegate
      // binder.
      this.remote.transact(4, localParcel1, localParcel2, 0);
      localParcel2.readException();
      FragmentDelegate localFragmentDelegate = FragmentDelegateCreator.asInterface(localParcel2.readStrongBinder());
      return localFragmentDelegate;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public PlacesDelegate getPlacesDelegate()
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      // Transaction 5 must match the places case in CreatorStub.
      this.remote.transact(5, localParcel1, localParcel2, 0);
      localParcel2.readException();
      PlacesDelegate localPlacesDelegate = PlacesDelegateCreator.asInterface(localParcel2.readStrongBinder());
      return localPlacesDelegate;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public ProjectionDelegate getProjectionDelegate(ObjectWrapper paramObjectWrapper)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      IBinder localIBinder = null;
      if (paramObjectWrapper != null)
        localIBinder = paramObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      // Transaction 8 is handled after the switch in CreatorStub.
      this.remote.transact(8, localParcel1, localParcel2, 0);
      localParcel2.readException();
      ProjectionDelegate localProjectionDelegate = ProjectionDelegateCreator.asInterface(localParcel2.readStrongBinder());
      return localProjectionDelegate;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public void initialize(ObjectWrapper paramObjectWrapper)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      IBinder localIBinder = null;
      if (paramObjectWrapper != null)
        localIBinder = paramObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      // Nothing is read after readException, because the stub writes only the exception marker for
      // this code.
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }

  @Override
  public void initializeWithLevel(ObjectWrapper paramObjectWrapper, int paramInt)
    throws RemoteException
  {
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      localParcel1.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
      IBinder localIBinder = null;
      if (paramObjectWrapper != null)
        localIBinder = paramObjectWrapper.asBinder();
      localParcel1.writeStrongBinder(localIBinder);
      // The int follows the binder; the stub reads them in that order, so swapping them would
      // corrupt the call.
      localParcel1.writeInt(paramInt);
      this.remote.transact(6, localParcel1, localParcel2, 0);
      localParcel2.readException();
      return;
    }
    finally
    {
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
