package unnamed;

/**
 * Click on a button of a row of the session list; the position indexes HomeActivity's session list.
 */
interface ButtonListener {

    void onItemClick(int position);
}
