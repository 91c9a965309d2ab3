/*
 * Remote interface that supplies the view for a marker's info window, either the whole window or
 * only its contents, each returned wrapped in an ObjectWrapper.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface InfoWindowAdapter extends IInterface
{
  public abstract ObjectWrapper getInfoContents(MarkerObjectWrapper marker)
    throws RemoteException;

  public abstract ObjectWrapper getInfoWindow(MarkerObjectWrapper marker)
    throws RemoteException;
}
