package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.classes.SessionSaved;

/**
 * Raw Creator, so callers must cast the Object results to SessionSaved.
 */
public final class SessionSavedCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel paramParcel)
  {
    return createSessionSaved(paramParcel);
  }

  public Object[] newArray(int paramInt)
  {
    return newSessionSavedArray(paramInt);
  }

  public SessionSaved createSessionSaved(Parcel paramParcel)
  {
    return new SessionSaved(paramParcel, null);
  }

  public SessionSaved[] newSessionSavedArray(int paramInt)
  {
    // Every slot is null, which Parcelable.Creator allows for newArray.
    return new SessionSaved[paramInt];
  }
}
