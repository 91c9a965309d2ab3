package unnamed;

import android.provider.MediaStore;
import android.widget.GridView;

/**
 * The media chooser's video page: a grid of the device's videos, newest first. Taps select and
 * deselect them (VideoItemClickListener), a long tap plays one; the host hears the count through
 * mCallback.
 */
public class VideoPickerFragment extends MediaPickerFragment<VideoSelectionListener> {

    public VideoPickerFragment() {
        super(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, VideoSelectionListener.class);
    }

    @Override
    void setListeners(GridView grid) {
        grid.setOnItemClickListener(new VideoItemClickListener(this));
        grid.setOnItemLongClickListener(new VideoLongClickListener(this));
    }
}
