package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Receiving side of the creator interface. It decodes each transaction code into a call on the
 * abstract methods and writes the result into the reply.
 */
public abstract class CreatorStub extends Binder
  implements CreatorInterface
{
  /**
   * Returns null for a null binder and the local object when it lives in this process. Otherwise
   * it returns a CreatorProxy.
   */
  public static CreatorInterface asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null)
      return null;
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
    if ((localIInterface != null) && ((localIInterface instanceof CreatorInterface)))
      return (CreatorInterface)localIInterface;
    return new CreatorProxy(paramIBinder);
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    GoogleMapOptions localGoogleMapOptions;
    StreetViewPanoramaOptions localStreetViewPanoramaOptions;
    switch (code)
    {
    default:
      return super.onTransact(code, data, reply, flags);
    // Descriptor query: the reply holds only the interface name.
    case IBinder.INTERFACE_TRANSACTION:
      reply.writeString("com.google.android.gms.maps.internal.ICreator");
      return true;
    case 1:
      // enforceInterface rejects a request whose leading token is not this descriptor, and it does
      // so before any argument is read.
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      initialize(ObjectWrapperFactory.wrap(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 2:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      // A null delegate is sent as a null binder, and the proxy's asInterface turns it back into
      // null.
      CameraDelegate localCameraDelegate = createCameraDelegate(ObjectWrapperFactory.wrap(data.readStrongBinder()));
      reply.writeNoException();
      IBinder localIBinder5 = null;
      if (localCameraDelegate != null)
        localIBinder5 = localCameraDelegate.asBinder();
      reply.writeStrongBinder(localIBinder5);
      return true;
    case 3:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      ObjectWrapper localObjectWrapper = ObjectWrapperFactory.wrap(data.readStrongBinder());
      // Options arrive behind an int flag: 0 means null, and any other value means the parcelable
      // follows. The read order must match what CreatorProxy writes.
      if (data.readInt() != 0)
        localGoogleMapOptions = GoogleMapOptions.CREATOR.a(data);
      else
        localGoogleMapOptions = null;
      MapViewDelegate localMapViewDelegate = createMapViewDelegate(localObjectWrapper, localGoogleMapOptions);
      reply.writeNoException();
      IBinder localIBinder4 = null;
      if (localMapViewDelegate != null)
        localIBinder4 = localMapViewDelegate.asBinder();
      reply.writeStrongBinder(localIBinder4);
      return true;
    case 4:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      FragmentDelegate localFragmentDelegate = getFragmentDelegate();
      reply.writeNoException();
      IBinder localIBinder3 = null;
      if (localFragmentDelegate != null)
        localIBinder3 = localFragmentDelegate.asBinder();
      reply.writeStrongBinder(localIBinder3);
      return true;
    case 5:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      PlacesDelegate localPlacesDelegate = getPlacesDelegate();
      reply.writeNoException();
      IBinder localIBinder2 = null;
      if (localPlacesDelegate != null)
        localIBinder2 = localPlacesDelegate.asBinder();
      reply.writeStrongBinder(localIBinder2);
      return true;
    case 6:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      // Arguments are read in the order the proxy writes them, binder first and then the int
      // level.
      initializeWithLevel(ObjectWrapperFactory.wrap(data.readStrongBinder()), data.readInt());
      reply.writeNoException();
      return true;
    case 7:
      data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      ObjectWrapper localObjectWrapper2 = ObjectWrapperFactory.wrap(data.readStrongBinder());
      if (data.readInt() != 0)
        localStreetViewPanoramaOptions = StreetViewPanoramaOptions.CREATOR.a(data);
      else
        localStreetViewPanoramaOptions = null;
      StreetViewPanoramaViewDelegate localStreetViewPanoramaViewDelegate = createStreetViewPanoramaViewDelegate(localObjectWrapper2, localStreetViewPanoramaOptions);
      reply.writeNoException();
      IBinder localIBinder1 = null;
      if (localStreetViewPanoramaViewDelegate != null)
        localIBinder1 = localStreetViewPanoramaViewDelegate.asBinder();
      reply.writeStrongBinder(localIBinder1);
      return true;
    // Code 8 falls out of the switch into the projection block below, and no other code reaches
    // it.
    case 8:
    }
    data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
    ProjectionDelegate localProjectionDelegate = getProjectionDelegate(ObjectWrapperFactory.wrap(data.readStrongBinder()));
    reply.writeNoException();
    IBinder localIBinder = null;
    if (localProjectionDelegate != null)
      localIBinder = localProjectionDelegate.asBinder();
    reply.writeStrongBinder(localIBinder);
    return true;
  }
}
