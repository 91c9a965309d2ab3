package unnamed;

import android.os.IInterface;

/**
 * Binder contract of a map Fragment delegate, as CreatorInterface hands it out.
 */
public interface FragmentDelegate extends IInterface {
}
