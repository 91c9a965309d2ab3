package unnamed;

import android.os.IBinder;

public final class MarkerObjectWrapperFactory {

    /** Null for a null binder, else a marker wrapper that hands the binder on. */
    public static MarkerObjectWrapper wrap(final IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
