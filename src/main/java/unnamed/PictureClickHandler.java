package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.models.SUBasePicture;
import be.cyvarix.suptrotters.models.SUPicture;

import java.util.ArrayList;

/**
 * Click on a thumbnail of a row: hands the row's pictures and the thumbnail's index to the
 * adapter's picture listener.
 */
class PictureClickHandler implements View.OnClickListener {

    final ActivityListAdapter adapter;
    final ArrayList<SUPicture> pictures;
    final int index;

    PictureClickHandler(ActivityListAdapter adapter, ArrayList<SUPicture> pictures, int index) {
        this.adapter = adapter;
        this.pictures = pictures;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        adapter.mListenerPicture.onPictureClick(pictures == null ? null : new ArrayList<SUBasePicture>(pictures), index);
    }
}
