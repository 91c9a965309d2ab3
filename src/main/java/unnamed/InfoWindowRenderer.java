/*
 * Remote interface that renders a marker's info window into a Bitmap, given two int arguments
 * passed through as they are.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface InfoWindowRenderer extends IInterface
{
  public abstract Bitmap render(MarkerObjectWrapper marker, int paramInt1, int paramInt2)
    throws RemoteException;
}
