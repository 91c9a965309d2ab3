/*
 * Opens the picture overview screen for a tapped picture. It passes a copy of the adapter's
 * current pictures under "url" and the tapped index under "position".
 */
package unnamed;

import android.content.Intent;

import be.cyvarix.suptrotters.activities.OverViewActivity;
import be.cyvarix.suptrotters.models.SUTempPicture;

import java.util.ArrayList;

class OpenPictureListener implements PictureClickListener {
    final PicturesFragment fragment;

    OpenPictureListener(PicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureClick(int position) {
        Intent intent = new Intent(fragment.getActivity(), OverViewActivity.class);
        // putParcelableArrayListExtra takes an ArrayList, so the adapter's pictures are copied
        // into a new one.
        ArrayList<SUTempPicture> pictureList = new ArrayList<SUTempPicture>(fragment.mAdapter.getPictures());
        intent.putParcelableArrayListExtra("url", pictureList);
        intent.putExtra("position", position);
        fragment.startActivity(intent);
    }
}
