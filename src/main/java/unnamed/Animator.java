/*
 * Base animation type that keeps an optional list of listeners and can copy itself. Start, pause
 * and cancel do nothing here. Subclasses supply isRunning, and isStarted just reports it. A copy
 * gets its own listener list.
 */
package unnamed;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public abstract class Animator implements Cloneable {

	/**
	 * Delegates to copyAnimator, so both clone paths give the copy a separate listener list.
	 */
	@Override
	public Object clone() {
		return copyAnimator();
	}

	public abstract boolean isRunning();

	public boolean isStarted() {

		return isRunning();
	}

	public void start() {
	}

	public void pause() {
	}

	public void cancel() {

	}
	/**
	 * Stays null until the first addListener and goes back to null when the last listener is
	 * removed, so callers of getListeners must handle null.
	 */
	ArrayList<AnimatorListener> listeners = null;

	public void addListener(AnimatorListener listener) {
		if (listeners == null) {
			listeners = new ArrayList<AnimatorListener>();
		}
		listeners.add(listener);
	}

	public void removeListener(AnimatorListener listener) {
		if (listeners == null) {

			return;
		}
		listeners.remove(listener);
		if (listeners.size() == 0) {
			listeners = null;
		}
	}

	public ArrayList<AnimatorListener> getListeners() {
		return listeners;
	}

	/**
	 * Object.clone makes a shallow copy, which would share the list. A new list holding the same
	 * listener objects means later adds or removes on one animator leave the other untouched.
	 */
	public Animator copyAnimator() {
		try {
			final Animator copy = (Animator) super.clone();
			if (listeners != null) {
			final	java.util.ArrayList<AnimatorListener> oldlisteners = listeners;
				copy.listeners = new java.util.ArrayList<AnimatorListener>();
				int size = oldlisteners.size();
				for (int i = 0; i < size; ++i) {
					AnimatorListener listener = oldlisteners.get(i);
					copy.listeners.add(listener);
				}
			}
			return copy;
		} catch (CloneNotSupportedException e) {
			// Should never get here.
			throw new AssertionError();
		}
	}
}
