package unnamed;

import android.os.IBinder;

public final class MapViewDelegateCreator {

    /** Null for a null binder, else a delegate that hands the binder on. */
    public static MapViewDelegate asInterface(final IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
