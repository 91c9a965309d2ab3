/*
 * Callback that touch detectors use to report scale, pan and transform gestures, each with its
 * focus point.
 */
package unnamed;

public interface GestureCallback {
    public abstract void onScale(float scale, float focusX, float focusY);

    public abstract void onPan(float x, float y);

    public abstract void onTransform(float scaleAccel, float focusX, float focusY, float affectRad);
}
