package unnamed;

import android.os.IInterface;

/**
 * Binder contract of a map StreetViewPanoramaView delegate, as CreatorInterface hands it out.
 */
public interface StreetViewPanoramaViewDelegate extends IInterface {
}
