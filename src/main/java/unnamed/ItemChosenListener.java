package unnamed;

import android.view.View;

/**
 * Called when an item of a DialogBuilder single-choice list is tapped; the tapped item becomes
 * the checked one. Return true to close the dialog at once, false to keep it open.
 */
public interface ItemChosenListener {

    boolean onItemChosen(AppDialog dialog, View view, int which, CharSequence text);
}
