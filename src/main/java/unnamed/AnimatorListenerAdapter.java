/*
 * Implements every listener callback as an empty method, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class AnimatorListenerAdapter implements AnimatorListener {

	public AnimatorListenerAdapter() {
		super();
	}

	public void onAnimationCancel(Animator animation) {
	}

	public void onAnimationEnd(Animator animation) {
	}

	public void onAnimationRepeat(Animator animation) {
	}

	public void onAnimationStart(Animator animation) {
	}
}
