package unnamed;

import android.os.IInterface;

/**
 * Binder contract of a map Projection delegate, as CreatorInterface hands it out.
 */
public interface ProjectionDelegate extends IInterface {
}
