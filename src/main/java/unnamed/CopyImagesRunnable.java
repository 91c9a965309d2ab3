/*
 * Copies each picture path named in a broadcast intent into the app's picture directory, off the
 * main thread. Each copy is recorded as a temporary picture on the current session. The work then
 * hands back to the UI thread through RefreshPicturesRunnable, which reloads the grid and
 * dismisses the progress dialog. Paths that already lie inside the app's data directory are
 * skipped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.util.List;

class CopyImagesRunnable implements Runnable {
    final ImageSelectedReceiver receiver;
    final AppDialog dialog;
    final Intent intent;
    // Taken on the main thread: the user may cancel the dialog and leave while the copies run.
    final Context context;

    CopyImagesRunnable(ImageSelectedReceiver receiver, Intent intent, AppDialog dialog) {
        this.receiver = receiver;
        this.intent = intent;
        this.dialog = dialog;
        // Runs on the caller's thread while the fragment is attached; getActivity() must not be
        // null at this point.
        this.context = receiver.fragment.getActivity().getApplicationContext();
    }

    @Override
    public void run() {
        List<String> fileNames = intent.getStringArrayListExtra("list");
        // A missing or empty list copies nothing and posts no refresh.
        if (fileNames != null && fileNames.size() > 0) {
            // The index keeps the names of copies made within the same millisecond apart.
            int index = 0;
            for (String fileName : fileNames) {
                if (fileName != null && isInsideAppData(context, fileName)) {
                    continue;
                }
                // Names take the form <millis>_0.jpg, then <millis>_1.jpg, and so on, inside the
                // picture directory.
                String destinationPath = ActivityFormatter.getPictureDir(context) + File.separator + System.currentTimeMillis() + "_" + index++ + ".jpg";
                String picturePath = ActivityFormatter.copyPicture(fileName, destinationPath);
                SessionFragment.currentActivity.addTempPicture(picturePath);
            }
            // The refresh is posted only if the fragment is still attached when the copies finish.
            if(receiver.fragment.isAdded() && receiver.fragment.getActivity() != null) {
                receiver.fragment.getActivity().runOnUiThread(new RefreshPicturesRunnable(this));
            }
        }
    }

    private static boolean isInsideAppData(Context context, String path) {
        try {
            // Both paths are resolved canonically, so ".." segments or links cannot make a path
            // inside the data directory look as if it were outside.
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String canonical = new File(path).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as inside, so it is skipped rather than
            // copied.
            return true;
        }
    }
}
