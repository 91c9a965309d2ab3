/*
 * Opens the fragment's picture-source dialog whenever its view is clicked.
 */
package unnamed;

import android.view.View;

class AddPictureClickListener implements View.OnClickListener {
    final PicturesFragment fragment;

    AddPictureClickListener(PicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSourceDialog();
    }
}
