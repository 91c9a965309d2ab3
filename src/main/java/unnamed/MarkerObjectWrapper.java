package unnamed;

import android.os.IInterface;

/**
 * A map marker handed across a Binder.
 */
public interface MarkerObjectWrapper extends IInterface {
}
