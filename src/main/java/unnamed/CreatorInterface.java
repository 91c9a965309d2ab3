package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Binder contract for the creator. In declaration order the methods map to transaction codes 1 to
 * 8 in CreatorStub and CreatorProxy, so a reordered or inserted method must be renumbered on both
 * sides.
 */
public abstract interface CreatorInterface extends IInterface
{
  public abstract void initialize(ObjectWrapper paramObjectWrapper)
    throws RemoteException;

  public abstract CameraDelegate createCameraDelegate(ObjectWrapper paramObjectWrapper)
    throws RemoteException;

  public abstract MapViewDelegate createMapViewDelegate(ObjectWrapper paramObjectWrapper, GoogleMapOptions paramGoogleMapOptions)
    throws RemoteException;

  public abstract FragmentDelegate getFragmentDelegate()
    throws RemoteException;

  public abstract PlacesDelegate getPlacesDelegate()
    throws RemoteException;

  public abstract void initializeWithLevel(ObjectWrapper paramObjectWrapper, int paramInt)
    throws RemoteException;

  public abstract StreetViewPanoramaViewDelegate createStreetViewPanoramaViewDelegate(ObjectWrapper paramObjectWrapper, StreetViewPanoramaOptions paramStreetViewPanoramaOptions)
    throws RemoteException;

  public abstract ProjectionDelegate getProjectionDelegate(ObjectWrapper paramObjectWrapper)
    throws RemoteException;
}
