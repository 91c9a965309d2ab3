/*
 * Passes the id picked by a delete button to the session list fragment's delete confirmation.
 */
package unnamed;

class DeleteSessionListener implements DeleteButtonListener {

    final SessionListFragment fragment;

    DeleteSessionListener(SessionListFragment sessionListFragment) {
        this.fragment = sessionListFragment;
    }

    @Override
    public void onIdSelected(Long id) {
        fragment.confirmDelete(id);
    }
}
