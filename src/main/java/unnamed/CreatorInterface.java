/*
 * Declares the remote creator interface for map components: two initialize calls, plus factories
 * that turn an ObjectWrapper and optional options into camera, map view, fragment, places,
 * street-view and projection delegates. Every call may throw RemoteException, because CreatorProxy
 * carries it out across a binder.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public abstract interface CreatorInterface extends IInterface
{
  public abstract void initialize(ObjectWrapper wrapper)
    throws RemoteException;

  public abstract CameraDelegate createCameraDelegate(ObjectWrapper wrapper)
    throws RemoteException;

  public abstract MapViewDelegate createMapViewDelegate(ObjectWrapper wrapper, GoogleMapOptions options)
    throws RemoteException;

  public abstract FragmentDelegate getFragmentDelegate()
    throws RemoteException;

  public abstract PlacesDelegate getPlacesDelegate()
    throws RemoteException;

  /**
   * Transaction 6 on the wire, carrying the wrapper binder followed by the int.
   */
  public abstract void initializeWithLevel(ObjectWrapper wrapper, int level)
    throws RemoteException;

  public abstract StreetViewPanoramaViewDelegate createStreetViewPanoramaViewDelegate(ObjectWrapper wrapper, StreetViewPanoramaOptions options)
    throws RemoteException;

  public abstract ProjectionDelegate getProjectionDelegate(ObjectWrapper wrapper)
    throws RemoteException;
}
