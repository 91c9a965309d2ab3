/*
 * Callbacks an animator sends at start, end, cancel and repeat.
 */
package unnamed;

public interface AnimatorListener {
	
	public void onAnimationStart(Animator animation);

	public void onAnimationEnd(Animator animation);

	public void onAnimationCancel(Animator animation);

	public void onAnimationRepeat(Animator animation);
}
