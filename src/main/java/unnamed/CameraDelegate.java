package unnamed;

import android.os.IInterface;

/**
 * Binder contract of a map Camera delegate, as CreatorInterface hands it out.
 */
public interface CameraDelegate extends IInterface {
}
