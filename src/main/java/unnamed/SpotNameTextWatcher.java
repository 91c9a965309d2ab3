package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed spot name on the session, so it is still there when the spot page comes back.
 */
class SpotNameTextWatcher implements TextWatcher {
    final SpotFragment fragment;

    SpotNameTextWatcher(SpotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SessionFragment.currentActivity.setSpotName(s.toString());
    }
}
