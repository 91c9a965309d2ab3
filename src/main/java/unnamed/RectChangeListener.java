package unnamed;

import android.graphics.RectF;

/**
 * レクトの変化に合わせてコールバックを呼ぶリスナー
 *
 */
public interface RectChangeListener {
    /**
     * レクトが変化した時に呼ばれるメソッド
     *
     * @param rect
     *            変化した後のレクト情報
     */
    void onRectChanged(RectF rect);
}
