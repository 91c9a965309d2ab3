/*
 * Applies an image chooser result on the UI thread. The chosen picture's original path is added to
 * the session's temporary pictures, and the grid adapter is reloaded from that list.
 */
package unnamed;

class PictureResultRunnable implements Runnable {
    final PicturesFragment fragment;
    final ImageChooserResult result;

    PictureResultRunnable(PicturesFragment fragment, ImageChooserResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        // A null result changes nothing.
        if (result != null) {
            ActivityFormatter.copyPicture(result.getOriginalPath(), null);
            SessionFragment.currentActivity.addTempPicture(result.getOriginalPath());
            // The adapter is reset from the whole session list rather than given one new item, so
            // the grid always matches the session.
            fragment.mAdapter.setPictures(SessionFragment.currentActivity.getTempPictures());
            fragment.mAdapter.notifyDataSetChanged();
        }
    }
}
