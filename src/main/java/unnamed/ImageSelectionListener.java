/*
 * Receives the number of selected images after each toggle.
 */
package unnamed;

public interface ImageSelectionListener {
	public void onImageSelectionChanged(int count);
}
