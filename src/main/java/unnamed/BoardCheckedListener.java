/*
 * Records the board checked in a radio group on the shared current activity, looking the board up
 * by the radio button's id.
 */
package unnamed;

import android.widget.RadioGroup;

import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUBoard;

class BoardCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GearFragment fragment;

    BoardCheckedListener(GearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // GearFragment.addGearButton sets button ids from gear ids, so the checked id is the
        // board's key. An id with no stored board leaves the session unchanged.
        SUBoard board = SupTrotters.daoSession.getSUBoardDao().load((long) checkedId);
        if (board != null) {
            SessionFragment.currentActivity.setBoardId(board.getId());
        }
    }
}
