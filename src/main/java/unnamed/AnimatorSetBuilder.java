/*
 * Records ordering rules in an animator set's node graph. The constructor finds or registers a
 * node for the anchor animation. Each after call finds or registers a node for another animation
 * and gives it a rule 0 dependency on the anchor.
 */
package unnamed;

public class AnimatorSetBuilder {

	private Node mCurrentNode;
	final AnimatorSet2 animatorSet;

	AnimatorSetBuilder(final AnimatorSet2 animatorSet, Animator anim) {
		this.animatorSet = animatorSet;
		mCurrentNode = animatorSet.mNodeMap.get(anim);
		if (mCurrentNode == null) {
			mCurrentNode = new Node(anim);
			animatorSet.mNodeMap.put(anim, mCurrentNode);
			animatorSet.mNodes.add(mCurrentNode);
		}
	}

	/**
	 * Returns this, so calls can chain: builder.after(a).after(b) adds one dependency on the
	 * anchor to each of a's and b's nodes.
	 */
	public AnimatorSetBuilder after(final Animator anim) {
		Node node = animatorSet.mNodeMap.get(anim);
		if (node == null) {
			node = new Node(anim);
			animatorSet.mNodeMap.put(anim, node);
			animatorSet.mNodes.add(node);
		}
		
		node.addDependency(new Dependency(mCurrentNode, 0));
		return this;
	}
}
