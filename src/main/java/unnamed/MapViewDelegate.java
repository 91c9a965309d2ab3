package unnamed;

import android.os.IInterface;

/**
 * Binder contract of a map MapView delegate, as CreatorInterface hands it out.
 */
public interface MapViewDelegate extends IInterface {
}
