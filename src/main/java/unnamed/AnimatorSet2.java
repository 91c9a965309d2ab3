/*
 * Runs a graph of child animators. start orders the nodes so each follows its dependencies,
 * attaches one shared DependencyListener to every child, and for each dependency puts a
 * StartDependentsListener on the animator depended on; then only nodes with no dependencies are
 * started. cancel cancels whatever mPlayingSet holds. The set's own listeners get a start event, a
 * cancel event, and an end event when the set is empty, each sent over a copy of the listener
 * list. start resets the canceled and mStarted state that cancel relies on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plays its animators together, or one after another where AnimatorSetBuilder.after made a
 * node depend on another: a dependent node starts when the node it depends on ends.
 */
public final class AnimatorSet2 extends Animator {

	/**
	 * Animators started by this set that cancel must stop; start adds the root nodes here.
	 */
	ArrayList<Animator> mPlayingSet = new ArrayList<Animator>();
	HashMap<Animator, Node> mNodeMap = new HashMap<Animator, Node>();
	ArrayList<Node> mNodes = new ArrayList<Node>();
	/**
	 * Rebuilt by sortNodes on every start, in dependency order.
	 */
	ArrayList<Node> mSortedNodes = new ArrayList<Node>();
	/**
	 * Set by cancel, cleared again by start.
	 */
	boolean canceled = false;
	boolean mStarted = false;

	public AnimatorSetBuilder play(Animator anim) {
		return anim == null ? null : new AnimatorSetBuilder(this, anim);
	}

	@Override
	public boolean isRunning() {
		// The set counts as running while any child animator is running.
		for (Node node : mNodes) {
			if (node.animation.isRunning()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isStarted() {
		return mStarted;
	}

	@Override
	public void start() {
		canceled = false;
		mStarted = true;
		// Sorting comes first, so a circular graph throws before any listener is attached or any
		// start event is sent.
		sortNodes();
		DependencyListener setListener = new DependencyListener(this, this);
		ArrayList<Node> roots = new ArrayList<Node>();
		for (Node node : mSortedNodes) {
			node.done = false;
			// Listeners left by an earlier start are removed, so restarting the set does not start
			// dependents twice.
			removeSetListeners(node.animation);
			node.animation.addListener(setListener);
			if (node.dependencies == null) {
				roots.add(node);
				continue;
			}
			// One listener goes on each animator depended on, so a node with two dependencies
			// hears from both.
			for (Dependency dependency : node.dependencies) {
				ArrayList<Node> dependents = new ArrayList<Node>();
				dependents.add(node);
				dependency.node.animation.addListener(new StartDependentsListener(this, dependents));
			}
		}
		if (listeners != null) {
			ArrayList<AnimatorListener> tmpListeners = new ArrayList<AnimatorListener>(listeners);
			for (AnimatorListener listener : tmpListeners) {
				listener.onAnimationStart(this);
			}
		}
		// With no nodes the set starts and ends at once, and isStarted reports false afterwards.
		if (mSortedNodes.isEmpty()) {
			mStarted = false;
			if (listeners != null) {
				ArrayList<AnimatorListener> tmpListeners = new ArrayList<AnimatorListener>(listeners);
				for (AnimatorListener listener : tmpListeners) {
					listener.onAnimationEnd(this);
				}
			}
			return;
		}
		for (Node root : roots) {
			mPlayingSet.add(root.animation);
			root.animation.start();
		}
	}

	@Override
	public void cancel() {
		canceled = true;
		// Before start, or after the set has ended, cancel only records the flag and sends no
		// events.
		if (!mStarted) {
			return;
		}
		if (listeners != null) {
			ArrayList<AnimatorListener> tmpListeners = new ArrayList<AnimatorListener>(listeners);
			for (AnimatorListener listener : tmpListeners) {
				listener.onAnimationCancel(this);
			}
		}
		// A copy is iterated so the list can change while children are canceled without breaking
		// the loop.
		for (Animator playing : new ArrayList<Animator>(mPlayingSet)) {
			playing.cancel();
		}
		mPlayingSet.clear();
		mStarted = false;
	}

	/** Drops the listeners a previous start left on a child. */
	private static void removeSetListeners(Animator animation) {
		if (animation.getListeners() == null) {
			return;
		}
		for (AnimatorListener listener : new ArrayList<AnimatorListener>(animation.getListeners())) {
			if (listener instanceof DependencyListener || listener instanceof StartDependentsListener) {
				animation.removeListener(listener);
			}
		}
	}

	/** Orders the nodes so that each comes after every node it depends on. */
	private void sortNodes() {
		mSortedNodes.clear();
		ArrayList<Node> pending = new ArrayList<Node>(mNodes);
		// Each pass moves every node whose dependencies are already sorted. With nodes C after B
		// and B after A, listed in the order C, B, A, the passes yield A, then B, then C. A pass
		// that moves nothing means a cycle.
		while (!pending.isEmpty()) {
			int before = pending.size();
			for (Node node : new ArrayList<Node>(pending)) {
				if (dependenciesSorted(node)) {
					mSortedNodes.add(node);
					pending.remove(node);
				}
			}
			if (pending.size() == before) {
				throw new IllegalStateException("Circular dependencies cannot exist in AnimatorSet");
			}
		}
	}

	private boolean dependenciesSorted(Node node) {
		if (node.dependencies != null) {
			for (Dependency dependency : node.dependencies) {
				if (!mSortedNodes.contains(dependency.node)) {
					return false;
				}
			}
		}
		return true;
	}
}
