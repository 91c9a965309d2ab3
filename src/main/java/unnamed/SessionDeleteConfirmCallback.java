/*
 * Runs after the delete confirmation: a positive answer deletes the session whose id was captured
 * when the dialog was built.
 */
package unnamed;

class SessionDeleteConfirmCallback extends DialogCallback {

    final SessionListFragment fragment;

    final Long sessionId;

    SessionDeleteConfirmCallback(SessionListFragment sessionListFragment, Long sessionId) {
        this.fragment = sessionListFragment;
        this.sessionId = sessionId;
    }

    @Override
    public void onPositive(AppDialog progressDialog) {
        super.onPositive(progressDialog);
        fragment.deleteSession(sessionId);
    }
}
