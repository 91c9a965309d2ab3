/*
 * Raw Parcelable.Creator that rebuilds SessionSaved objects from a Parcel. The untyped interface
 * methods delegate to the typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.classes.SessionSaved;

public final class SessionSavedCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel source)
  {
    return createSessionSaved(source);
  }

  public Object[] newArray(int size)
  {
    return newSessionSavedArray(size);
  }

  public SessionSaved createSessionSaved(Parcel source)
  {
    return new SessionSaved(source, null);
  }

  public SessionSaved[] newSessionSavedArray(int size)
  {
    // Returns an array of the requested size with every slot null, for Parcel to fill.
    return new SessionSaved[size];
  }
}
