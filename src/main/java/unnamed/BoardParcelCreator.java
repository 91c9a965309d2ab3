/*
 * Rebuilds SUBoard objects from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray delegate to readFromParcel and createArray, which return SUBoard
 * values and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import be.cyvarix.suptrotters.models.SUBoard;

public final class BoardParcelCreator implements Parcelable.Creator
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

	public SUBoard readFromParcel(final Parcel parcel)
	{
		return new SUBoard(parcel, null);
	}

	public SUBoard[] createArray(final int size)
	{
		return new SUBoard[size];
	}

}
