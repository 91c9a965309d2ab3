/*
 * Watches a child animation of a set. When a child ends, the listener detaches itself, drops the
 * child from the playing set and marks its node done. Unless the set was canceled, it then checks
 * whether every sorted node is done. If so, it reports the end to the set's listeners and clears
 * mStarted. Set state such as canceled, mPlayingSet and listeners is read from animatorSet, while
 * node lookups and the object passed to listeners come from mAnimatorSet.
 */
package unnamed;

import java.util.ArrayList;

class DependencyListener implements AnimatorListener {

	final AnimatorSet2 animatorSet;
	private AnimatorSet2 mAnimatorSet;

	DependencyListener(final AnimatorSet2 animatorSet,
			final AnimatorSet2 mAnimatorSet) {
		super();
		this.animatorSet = animatorSet;
		this.mAnimatorSet = mAnimatorSet;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Cancel reaches the set's listeners only when the set is not already canceled and no
		// child is still playing.
		if (!animatorSet.canceled) {
			if (animatorSet.mPlayingSet.size() == 0) {
				if (animatorSet.listeners != null) {
					int numListeners = animatorSet.listeners.size();
					for (int i = 0; i < numListeners; ++i) {
						animatorSet.listeners.get(i).onAnimationCancel(mAnimatorSet);
					}
				}
			}
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// After this, a restarted child reports to this set only if someone attaches a listener to
		// it again.
		animation.removeListener(this);
		animatorSet.mPlayingSet.remove(animation);
		Node animNode = mAnimatorSet.mNodeMap.get(animation);
		// The animation must have a node in mNodeMap, or this line throws NullPointerException.
		animNode.done = true;
		if (!animatorSet.canceled) {
			java.util.ArrayList<Node> sortedNodes = mAnimatorSet.mSortedNodes;
			boolean allDone = true;
			int numSortedNodes = sortedNodes.size();
			for (int i = 0; i < numSortedNodes; ++i) {
				if (!sortedNodes.get(i).done) {
					allDone = false;
					break;
				}
			}
			if (allDone) {
				// If this was the last child animation to start, then notify
				// listeners that this animatorSet has finished
				if (animatorSet.listeners != null) {
					// Iterating a copy lets listener callbacks add or remove listeners without
					// disturbing this loop.
					java.util.ArrayList<AnimatorListener> tmpListeners = (java.util.ArrayList<AnimatorListener>) animatorSet.listeners
							.clone();
					int numListeners = tmpListeners.size();
					for (int i = 0; i < numListeners; ++i) {
						tmpListeners.get(i).onAnimationEnd(mAnimatorSet);
					}
				}
				mAnimatorSet.mStarted = false;
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
