package unnamed;

import android.os.IBinder;

public final class PlacesDelegateCreator {

    /** Null for a null binder, else a delegate that hands the binder on. */
    public static PlacesDelegate asInterface(final IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
