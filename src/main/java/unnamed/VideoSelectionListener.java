/*
 * Receives the number of selected videos after each toggle.
 */
package unnamed;

public interface VideoSelectionListener {
	public void onVideoSelectionChanged(int count);
}
