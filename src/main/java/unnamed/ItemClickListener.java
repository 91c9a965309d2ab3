package unnamed;

/**
 * Tap on a picture of a grid adapter; the position is the picture's index in its list.
 */
public interface ItemClickListener {
    void openOverview(int position);
}
