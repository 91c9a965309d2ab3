package unnamed;

/**
 * Answer of a DialogBuilder dialog's buttons. The dialog closes after either one; override the
 * answers that matter.
 */
public abstract class DialogCallback {

    public void onPositive(AppDialog dialog) {
    }

    public void onNegative(AppDialog dialog) {
    }
}
