/*
 * Records the paddle checked in a radio group on the shared current activity, looking the paddle
 * up by the radio button's id.
 */
package unnamed;

import android.widget.RadioGroup;

import be.cyvarix.suptrotters.SupTrotters;
import be.cyvarix.suptrotters.models.SUPaddle;

class PaddleCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GearFragment fragment;

    PaddleCheckedListener(GearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is the paddle id set by GearFragment.addGearButton. An id with no stored
        // paddle leaves the session unchanged.
        SUPaddle paddle = SupTrotters.daoSession.getSUPaddleDao().load((long) checkedId);
        if (paddle != null) {
            SessionFragment.currentActivity.setPaddleId(paddle.getId());
        }
    }
}
