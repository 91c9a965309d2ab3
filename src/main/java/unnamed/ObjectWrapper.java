package unnamed;

import android.os.IInterface;

/**
 * An object handed across a Binder; its binder is all the other side sees of it.
 */
public interface ObjectWrapper extends IInterface {
}
