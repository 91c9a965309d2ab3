package unnamed;

import android.os.IBinder;

public final class StreetViewPanoramaViewDelegateCreator {

    /** Null for a null binder, else a delegate that hands the binder on. */
    public static StreetViewPanoramaViewDelegate asInterface(final IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
