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
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    GoogleMapOptions localGoogleMapOptions;
    StreetViewPanoramaOptions localStreetViewPanoramaOptions;
    switch (paramInt1)
    {
    default:
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    // Descriptor query: the reply holds only the interface name.
    case IBinder.INTERFACE_TRANSACTION:
      paramParcel2.writeString("com.google.android.gms.maps.internal.ICreator");
      return true;
    case 1:
      // enforceInterface rejects a request whose leading token is not this descriptor, and it does
      // so before any argument is read.
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      initialize(ObjectWrapperFactory.wrap(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      return true;
    case 2:
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      // A null delegate is sent as a null binder, and the proxy's asInterface turns it back into
      // null.
      CameraDelegate localCameraDelegate = createCameraDelegate(ObjectWrapperFactory.wrap(paramParcel1.readStrongBinder()));
      paramParcel2.writeNoException();
      IBinder localIBinder5 = null;
      if (localCameraDelegate != null)
        localIBinder5 = localCameraDelegate.asBinder();
      paramParcel2.writeStrongBinder(localIBinder5);
      return true;
    case 3:
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      ObjectWrapper localObjectWrapper = ObjectWrapperFactory.wrap(paramParcel1.readStrongBinder());
      // Options arrive behind an int flag: 0 means null, and any other value means the parcelable
      // follows. The read order must match what CreatorProxy writes.
      if (paramParcel1.readInt() != 0)
        localGoogleMapOptions = GoogleMapOptions.CREATOR.a(paramParcel1);
      else
        localGoogleMapOptions = null;
      MapViewDelegate localMapViewDelegate = createMapViewDelegate(localObjectWrapper, localGoogleMapOptions);
      paramParcel2.writeNoException();
      IBinder localIBinder4 = null;
      if (localMapViewDelegate != null)
        localIBinder4 = localMapViewDelegate.asBinder();
      paramParcel2.writeStrongBinder(localIBinder4);
      return true;
    case 4:
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      FragmentDelegate localFragmentDelegate = getFragmentDelegate();
      paramParcel2.writeNoException();
      IBinder localIBinder3 = null;
      if (localFragmentDelegate != null)
        localIBinder3 = localFragmentDelegate.asBinder();
      paramParcel2.writeStrongBinder(localIBinder3);
      return true;
    case 5:
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      PlacesDelegate localPlacesDelegate = getPlacesDelegate();
      paramParcel2.writeNoException();
      IBinder localIBinder2 = null;
      if (localPlacesDelegate != null)
        localIBinder2 = localPlacesDelegate.asBinder();
      paramParcel2.writeStrongBinder(localIBinder2);
      return true;
    case 6:
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      // Arguments are read in the order the proxy writes them, binder first and then the int
      // level.
      initializeWithLevel(ObjectWrapperFactory.wrap(paramParcel1.readStrongBinder()), paramParcel1.readInt());
      paramParcel2.writeNoException();
      return true;
    case 7:
      paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
      ObjectWrapper localObjectWrapper2 = ObjectWrapperFactory.wrap(paramParcel1.readStrongBinder());
      if (paramParcel1.readInt() != 0)
        localStreetViewPanoramaOptions = StreetViewPanoramaOptions.CREATOR.a(paramParcel1);
      else
        localStreetViewPanoramaOptions = null;
      StreetViewPanoramaViewDelegate localStreetViewPanoramaViewDelegate = createStreetViewPanoramaViewDelegate(localObjectWrapper2, localStreetViewPanoramaOptions);
      paramParcel2.writeNoException();
      IBinder localIBinder1 = null;
      if (localStreetViewPanoramaViewDelegate != null)
        localIBinder1 = localStreetViewPanoramaViewDelegate.asBinder();
      paramParcel2.writeStrongBinder(localIBinder1);
      return true;
    // Code 8 falls out of the switch into the projection block below, and no other code reaches
    // it.
    case 8:
    }
    paramParcel1.enforceInterface("com.google.android.gms.maps.internal.ICreator");
    ProjectionDelegate localProjectionDelegate = getProjectionDelegate(ObjectWrapperFactory.wrap(paramParcel1.readStrongBinder()));
    paramParcel2.writeNoException();
    IBinder localIBinder = null;
    if (localProjectionDelegate != null)
      localIBinder = localProjectionDelegate.asBinder();
    paramParcel2.writeStrongBinder(localIBinder);
    return true;
  }
}
