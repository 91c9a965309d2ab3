/*
 * Server side of the creator interface. onTransact checks the descriptor token, reads arguments in
 * the order CreatorProxy wrote them, calls the abstract method a subclass implements, and writes
 * the no-exception marker before any result binder. asInterface picks the local object or a
 * CreatorProxy depending on whether the binder lives in this process.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public abstract class CreatorStub extends Binder
  implements CreatorInterface
{
  /**
   * A null binder gives null. A binder in the same process returns the object itself, skipping
   * parcels; otherwise calls go through CreatorProxy.
   */
  public static CreatorInterface asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
    if ((localInterface != null) && ((localInterface instanceof CreatorInterface)))
      return (CreatorInterface)localInterface;
    return new CreatorProxy(binder);
  }

  /**
   * Each handled case returns true to mark the transaction as consumed. Unknown codes go to
   * Binder's default handling, which answers false.
   */
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    GoogleMapOptions mapOptions;
    StreetViewPanoramaOptions panoramaOptions;
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    case IBinder.INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.maps.internal.ICreator");
      return true;
    case 1:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      initialize(ObjectWrapperFactory.wrap(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 2:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      CameraDelegate cameraDelegate = createCameraDelegate(ObjectWrapperFactory.wrap(data.readStrongBinder()));
      reply.writeNoException();
      // A null delegate is written as a null binder, so the proxy's asInterface yields null on the
      // other side.
      IBinder cameraBinder = null;
      if (cameraDelegate != null)
        cameraBinder = cameraDelegate.asBinder();
      reply.writeStrongBinder(cameraBinder);
      return true;
    case 3:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      ObjectWrapper mapWrapper = ObjectWrapperFactory.wrap(data.readStrongBinder());
      // The int flag written by the proxy tells whether options follow; 0 means the options are
      // null and nothing more is read.
      if (data.readInt() != 0)
        mapOptions = GoogleMapOptions.CREATOR.a(data);
      else
        mapOptions = null;
      MapViewDelegate mapViewDelegate = createMapViewDelegate(mapWrapper, mapOptions);
      reply.writeNoException();
      IBinder mapViewBinder = null;
      if (mapViewDelegate != null)
        mapViewBinder = mapViewDelegate.asBinder();
      reply.writeStrongBinder(mapViewBinder);
      return true;
    case 4:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      FragmentDelegate fragmentDelegate = getFragmentDelegate();
      reply.writeNoException();
      IBinder fragmentBinder = null;
      if (fragmentDelegate != null)
        fragmentBinder = fragmentDelegate.asBinder();
      reply.writeStrongBinder(fragmentBinder);
      return true;
    case 5:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      PlacesDelegate placesDelegate = getPlacesDelegate();
      reply.writeNoException();
      IBinder placesBinder = null;
      if (placesDelegate != null)
        placesBinder = placesDelegate.asBinder();
      reply.writeStrongBinder(placesBinder);
      return true;
    case 6:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      // Java evaluates arguments left to right, so the binder is read before the int, matching the
      // proxy's write order.
      initializeWithLevel(ObjectWrapperFactory.wrap(data.readStrongBinder()), data.readInt());
      reply.writeNoException();
      return true;
    case 7:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      ObjectWrapper panoramaWrapper = ObjectWrapperFactory.wrap(data.readStrongBinder());
      // Same presence flag as code 3: street-view options are unparcelled only when the flag is
      // non-zero.
      if (data.readInt() != 0)
        panoramaOptions = StreetViewPanoramaOptions.CREATOR.a(data);
      else
        panoramaOptions = null;
      StreetViewPanoramaViewDelegate panoramaDelegate = createStreetViewPanoramaViewDelegate(panoramaWrapper, panoramaOptions);
      reply.writeNoException();
      IBinder panoramaBinder = null;
      if (panoramaDelegate != null)
        panoramaBinder = panoramaDelegate.asBinder();
      reply.writeStrongBinder(panoramaBinder);
      return true;
    case 8:
    }
    // Only code 8 falls out of the switch, since every other case returns, so this block runs the
    // projection request alone.
    data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
    ProjectionDelegate projectionDelegate = getProjectionDelegate(ObjectWrapperFactory.wrap(data.readStrongBinder()));
    reply.writeNoException();
    IBinder projectionBinder = null;
    if (projectionDelegate != null)
      projectionBinder = projectionDelegate.asBinder();
    reply.writeStrongBinder(projectionBinder);
    return true;
  }
}
