package unnamed;

import android.provider.MediaStore;
import android.widget.GridView;

/**
 * The media chooser's image page: a grid of the device's images, newest first. Taps select and
 * deselect them (ImageItemClickListener); the host hears the count through mCallback.
 */
public class FilePickerFragment extends MediaPickerFragment<ImageSelectionListener> {

    public FilePickerFragment() {
        super(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, ImageSelectionListener.class);
    }

    @Override
    void setListeners(GridView grid) {
        grid.setOnItemClickListener(new ImageItemClickListener(this));
    }
}
