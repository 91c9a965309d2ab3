/*
 * Rebuilds SUCountry objects from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray delegate to readFromParcel and createArray, which return SUCountry
 * values and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.models.SUCountry;

public final class CountryParcelCreator implements Parcelable.Creator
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

	public SUCountry readFromParcel(final Parcel parcel)
	{
		return new SUCountry(parcel, null);
	}

	public SUCountry[] createArray(final int size)
	{
		return new SUCountry[size];
	}

}
