package unnamed;

import android.view.View;

/**
 *指定したビューが移動したときに呼ばれるリスナー
 *
 */
public interface ViewMoveListener {
    /**
     * Called for the View which is moved.
     */
    public void onViewMoved(View view, float focusX, float focusY);
}
