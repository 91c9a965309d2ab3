/*
 * Background task for the online save. onPreExecute shows a non-cancelable progress dialog,
 * doInBackground runs uploadAll, and onPostExecute hands off to afterUpload, which ends in
 * finishAfterUpload. uploadAll runs the GPS, picture, spot and activity steps in that order, each
 * only while the fragment's mErrorNetwork flag is clear.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import be.cyvarix.suptrotters.R;
import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUTempPicture;

import java.util.ArrayList;

public class UploadActivityTask extends AsyncTask<Void, Void, Void> {
    final ActivitySaveFragment fragment;

    public UploadActivityTask(ActivitySaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is built once and shown again on later runs. It cannot be cancelled, so it
        // stays up until finishAfterUpload.
        if (fragment.mUploadProgressDialog == null) {
            fragment.mUploadProgressDialog = new DialogBuilder(fragment.getActivity())
                    .content(fragment.getResources().getString(R.string.sending_data))
                    .progress(true, 0)
                    .cancelable(false)
                    .build();

        }
        fragment.mUploadProgressDialog.show();
    }

    protected Void uploadAll(Void... params) {
        // GPS goes up only when the activity reports GPS data and has a non-empty file path.
        if (SessionFragment.currentActivity.hasGpsData()) {
            if ((SessionFragment.currentActivity.getGpsFilePath() != null) && !SessionFragment.currentActivity.getGpsFilePath().isEmpty() && !fragment.mErrorNetwork) {
                fragment.uploadGps();
            }
        }

        ArrayList<SUTempPicture> tempPicturesList = SessionFragment.currentActivity.getTempPictures();
        if (tempPicturesList != null && !tempPicturesList.isEmpty() && !fragment.mErrorNetwork) {
            fragment.uploadPictures(tempPicturesList);
        }

        // A typed spot name is uploaded as a new spot. Without one, saveSpot is called, and it
        // needs a name to store anything.
        if (SessionFragment.currentActivity.getSpotName() != null && !SessionFragment.currentActivity.getSpotName().isEmpty() && !fragment.mErrorNetwork) {
            fragment.uploadSpot();
        } else if (!fragment.mErrorNetwork) {
            fragment.saveSpot();
        }

        if (!fragment.mErrorNetwork) {
            fragment.uploadActivity();
        }

        // Any error leads to the local save, called from this background thread. Temp data and
        // files are cleared only after a full upload; the local save stores pictures by their temp
        // file paths.
        if (fragment.mErrorNetwork) {
            fragment.saveLocallyAndFinish();
        } else {
            SessionFragment.currentActivity.clearTempData();
            SessionFragment.currentActivity.clearTempFiles();
        }
        return null;
    }

    protected void afterUpload(Void result) {
        super.onPostExecute(result);
        if (SupTrotters.debugMode && SessionFragment.currentActivity != null) {
            Log.d("--->", "NEW ACTIVITY IN PAGE RESUME ::");
            Log.d("ID :: " + SessionFragment.currentActivity.getId(), " !");
            Log.d("spotName :: " + SessionFragment.currentActivity.getSpotName(), " !");
            Log.d("Location :: ", SessionFragment.currentActivity.getLocation());
        }
        fragment.finishAfterUpload();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return uploadAll(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        afterUpload(result);
    }
}
