/*
 * Updates the upload dialog text with a one-based counter: for example, pictureIndex 0 of 3
 * pictures shows the sending text followed by 1/3. It must run on the UI thread.
 */
package unnamed;

import be.cyvarix.suptrotters.R;

import java.util.ArrayList;

class ProgressUpdateRunnable implements Runnable {
    final ActivitySaveFragment fragment;
    final ArrayList pictures;

    ProgressUpdateRunnable(ActivitySaveFragment fragment, ArrayList pictures) {
        this.fragment = fragment;
        this.pictures = pictures;
    }

    @Override
    public void run() {
        fragment.mUploadProgressDialog.setContent(fragment.getString(R.string.sending_page) + " " + (fragment.pictureIndex + 1) + "/" + pictures.size());
    }
}
