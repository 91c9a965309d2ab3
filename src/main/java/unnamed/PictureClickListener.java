package unnamed;

import be.cyvarix.suptrotters.models.SUBasePicture;

import java.util.ArrayList;

/**
 * Click on a picture. Callers that hold the pictures pass them with the index; callers that only
 * know the index pass that alone. A listener implements one of the two, the other reaches it.
 */
public interface PictureClickListener {

    /**
     * The list may be null, the listener then finds the pictures itself.
     */
    default void onPictureClick(ArrayList<SUBasePicture> pictures, int position) {
        onPictureClick(position);
    }

    default void onPictureClick(int position) {
        onPictureClick(null, position);
    }
}
