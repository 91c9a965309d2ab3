package unnamed;

import android.os.IInterface;

/**
 * Binder contract of a map Places delegate, as CreatorInterface hands it out.
 */
public interface PlacesDelegate extends IInterface {
}
