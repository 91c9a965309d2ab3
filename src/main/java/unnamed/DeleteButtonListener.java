package unnamed;

/**
 * Click on the delete button of a row of the session list, with the id of that row's session.
 */
interface DeleteButtonListener {

    void onIdSelected(Long id);
}
