package unnamed;

import android.view.View;

/**
 * Called when an item of a DialogBuilder list is tapped.
 */
public interface ListSelectionCallback {

    void onSelection(AppDialog dialog, View itemView, int position, CharSequence text);
}
