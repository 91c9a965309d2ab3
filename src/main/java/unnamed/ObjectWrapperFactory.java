package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a received binder back into an ObjectWrapper: the local object when it lives in this
 * process, otherwise one that hands the binder on.
 */
public final class ObjectWrapperFactory {

    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public static ObjectWrapper asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ObjectWrapper) {
            return (ObjectWrapper) local;
        }
        return () -> binder;
    }

    public static ObjectWrapper wrap(IBinder binder) {
        return asInterface(binder);
    }
}
