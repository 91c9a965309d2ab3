package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import be.cyvarix.suptrotters.activities.MainActivity;

/**
 * Done on the password field logs in, as the login button does. Other actions keep their default
 * handling.
 */
public class PasswordDoneListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    public PasswordDoneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            MainActivity.attemptLogin(activity);
            return true;
        }
        return false;
    }
}
