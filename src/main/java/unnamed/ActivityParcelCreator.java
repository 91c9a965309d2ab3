/*
 * Rebuilds SUActivity objects from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray delegate to readFromParcel and createArray, which return
 * SUActivity values and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.models.SUActivity;

public final class ActivityParcelCreator implements Parcelable.Creator
{
	@Override
	public Object createFromParcel(final Parcel parcel)
	{
		return readFromParcel(parcel);
	}

	@Override
	public Object[] newArray(final int size)
	{
		return this.createArray(size);
	}

	public SUActivity readFromParcel(final Parcel parcel)
	{
		return new SUActivity(parcel, null);
	}

	public SUActivity[] createArray(final int size)
	{
		return new SUActivity[size];
	}

}
