package unnamed;

import android.os.Parcel;

/**
 * A safe parcel that does not hold what its header says.
 */
public class ParcelReadException extends RuntimeException {

    public ParcelReadException(String message, Parcel parcel) {
        super(message + " (position " + parcel.dataPosition() + " of " + parcel.dataSize() + ")");
    }
}
