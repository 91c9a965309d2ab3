/*
 * When the watched animation ends without having been canceled, starts each dependent node's
 * animation in list order and adds it to the set's playing set.
 */
package unnamed;

import java.util.ArrayList;

class StartDependentsListener extends AnimatorListenerAdapter {
	final AnimatorSet2 animatorSet;
    final ArrayList<Node> dependents;
    StartDependentsListener(AnimatorSet2 animatorSet,ArrayList<Node> dependents)
    {
    super();
    this.animatorSet = animatorSet;
    this.dependents = dependents;
    }
    /**
     * Set by any cancel and never reset, so after one cancel this listener starts nothing on later
     * ends.
     */
    boolean canceled = false;

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!canceled) {

            int numDependents = dependents.size();
            for (int i = 0; i < numDependents; ++i) {
                Node node = dependents.get(i);
                node.animation.start();
                animatorSet.mPlayingSet.add(node.animation);

            }

        }
    }
}
