package unnamed;

import be.cyvarix.suptrotters.activities.NewSessionActivity;

/**
 * Answer to the wizard's quit dialog: yes discards the session being built and closes the wizard,
 * no stays.
 */
public class ExitDialogListener extends DialogCallback {
    final NewSessionActivity activity;

    public ExitDialogListener(NewSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(AppDialog progressDialog) {
        super.onPositive(progressDialog);
        if (SessionFragment.getCurrentActivity() != null) {
            SessionFragment.getCurrentActivity().discard();
        }
        activity.finish();
    }
}
