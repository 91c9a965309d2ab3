/*
 * Handles the picture-selected broadcast that PicturesFragment registers. It shows a progress
 * dialog, then starts a new thread running CopyImagesRunnable with the intent and that dialog. The
 * runnable copies the pictures and dismisses the dialog once they are in the grid.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import be.cyvarix.suptrotters.R;

class ImageSelectedReceiver extends BroadcastReceiver {
    final PicturesFragment fragment;

    ImageSelectedReceiver(PicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The dialog is built on the fragment's activity, so the broadcast must arrive while the
        // fragment is attached.
        AppDialog progressDialog = new DialogBuilder(fragment.getActivity())
                .title(R.color.theme_primary)
                .content(R.string.loading)
                .negativeText(R.string.cancel)
                .progress(true, 0)
                .build();
        progressDialog.show();

        // A plain thread is started for each broadcast, so the file copies never block the main
        // thread.
        Thread thread = new Thread(new CopyImagesRunnable(this, intent, progressDialog));
        thread.start();
    }


}
