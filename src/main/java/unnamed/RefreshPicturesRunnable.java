/*
 * Runs on the UI thread after CopyImagesRunnable finishes. It reloads the grid from the session's
 * temporary pictures and dismisses the progress dialog that was shown during the copy.
 */
package unnamed;

class RefreshPicturesRunnable implements Runnable {
    final CopyImagesRunnable task;

    RefreshPicturesRunnable(CopyImagesRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.receiver.fragment.mAdapter.setPictures(SessionFragment.currentActivity.getTempPictures());
        task.receiver.fragment.mAdapter.notifyDataSetChanged();
        AppUtils.dismissDialog(task.dialog);
    }
}
