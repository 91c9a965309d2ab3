/*
 * Handles the stop button: the record button's label returns to save, then a running session is
 * finished, while a press before recording clears the points and shows a not-started error.
 */
package unnamed;

import android.view.View;

import be.cyvarix.suptrotters.R;

import java.util.ArrayList;

class SaveSessionClickListener implements View.OnClickListener {

    final RecordSessionFragment fragment;

    SaveSessionClickListener(RecordSessionFragment recordSessionFragment) {
        this.fragment = recordSessionFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mButtonSaveSession.setText(fragment.getResources().getString(R.string.save));
        if (fragment.mRecordSession) {
            fragment.finishSession();
        } else {
            fragment.mListLocation = new ArrayList<>();
            fragment.showMessageDialog(fragment.getActivity().getResources().getString(R.string.error_record_not_started));
        }
    }
}
