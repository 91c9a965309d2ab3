/*
 * Acts on the item picked in the picture source dialog. Item 0 captures a new photo through an
 * ImageChooserManager stored on the fragment, so that onActivityResult can pass the result back to
 * it. Item 1 opens the media chooser screen, whose selections PicturesFragment expects as a
 * broadcast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import be.cyvarix.suptrotters.R;

import com.learnncode.mediachooser.activity.HomeFragmentActivity;

class PictureSourceDialogCallback implements ListSelectionCallback {


    final PicturesFragment fragment;

    PictureSourceDialogCallback(PicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(AppDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            // Item indexes follow the order of the two items listed in
            // PicturesFragment.showSourceDialog.
            case 1:
                try {
                    Intent intent = new Intent(fragment.getActivity(), HomeFragmentActivity.class);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // A failed launch is reported to the user with the exception's message.
                    ActivityFormatter.showError(fragment.getActivity(), e.getMessage());
                }
                break;

            case 0:
                // The fragment is set as the chooser listener, so the captured picture comes back
                // through its onImageChosen.
                fragment.mImageChooserManager = new ImageChooserManager(fragment, ImageChooserManager.REQUEST_CAPTURE_PICTURE, fragment.getString(R.string.texts) + "/Images", false);
                fragment.mImageChooserManager.setImageChooserListener(fragment);
                try {
                    fragment.mImageChooserManager.choose();
                } catch (Exception e) {
                    // A failure here is only logged, unlike a launch failure for item 1.
                    e.printStackTrace();
                }
                break;
        }
    }
}
