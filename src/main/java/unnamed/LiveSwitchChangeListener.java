/*
 * Copies the live switch into the preferences, writing each toggle at once so the stored value
 * follows the switch's latest state.
 */
package unnamed;

import android.widget.CompoundButton;

class LiveSwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

    final RecordSessionFragment fragment;

    LiveSwitchChangeListener(RecordSessionFragment recordSessionFragment) {
        this.fragment = recordSessionFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferencesManager.getInstance().setSendPositionToLive(isChecked);
    }
}
