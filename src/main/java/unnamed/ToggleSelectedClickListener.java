/*
 * Flips the clicked view's selected state on each click; the save page reads that state as the
 * share choice.
 */
package unnamed;

import android.view.View;

class ToggleSelectedClickListener implements View.OnClickListener {
    final ActivitySaveFragment fragment;

    ToggleSelectedClickListener(ActivitySaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
