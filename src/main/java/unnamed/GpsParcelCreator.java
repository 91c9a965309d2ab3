/*
 * Rebuilds SUGps objects from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray delegate to readFromParcel and createArray, which return SUGps
 * values and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.models.SUGps;

public final class GpsParcelCreator implements Parcelable.Creator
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

	public SUGps readFromParcel(final Parcel parcel)
	{
		return new SUGps(parcel, null);
	}

	public SUGps[] createArray(final int size)
	{
		return new SUGps[size];
	}

}
