/*
 * Forwards pinch-zoom steps from a ScaleGestureDetector to the owning ScaleTouchDetector's
 * listener as onScale calls with the focus point.
 */
package unnamed;

import android.view.ScaleGestureDetector;

class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    final ScaleTouchDetector owner;

    ScaleListener(ScaleTouchDetector detector) {
        owner = detector;
    }

    @Override
    public boolean onScale(ScaleGestureDetector sd) {
        boolean scaled = false;
        float scale = sd.getScaleFactor();
        // A NaN or infinite factor is dropped and false is returned, so the detector keeps
        // accumulating until it can report a usable step.
        if (!Float.isNaN(scale) && !Float.isInfinite(scale)) {
            owner.listener.onScale(scale, sd.getFocusX(), sd.getFocusY());
            scaled = true;
        }
        return scaled;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector sd) {

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector sd) {
    }
}
