/*
 * Starts a camera capture for the running session: it creates the target image file, builds a new
 * ImageChooserManager that writes there and reports to the fragment, and launches it; the result
 * returns through onActivityResult. Outside a recording it only shows a not-started error.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import be.cyvarix.suptrotters.R;

class TakePhotoClickListener implements View.OnClickListener {

    final RecordSessionFragment fragment;

    TakePhotoClickListener(RecordSessionFragment recordSessionFragment) {
        this.fragment = recordSessionFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.mRecordSession) {
            fragment.mDidStartEditingSession = true;
            fragment.fileUri = Uri.fromFile(ActivityFormatter.createImageFile(fragment.getActivity().getApplicationContext(), 0));
            // checked again in onActivityResult
            fragment.mImageChooserManager = new ImageChooserManager(fragment, ImageChooserManager.REQUEST_CAPTURE_PICTURE, fragment.fileUri.getPath(), false);
            fragment.mImageChooserManager.setImageChooserListener(fragment);

            // Any failure to launch is printed and the click is otherwise dropped.
            try {
                fragment.mImageChooserManager.choose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment.showMessageDialog(fragment.getActivity().getResources().getString(R.string.error_record_not_started));
        }
    }
}
