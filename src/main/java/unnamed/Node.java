package unnamed;

import java.util.ArrayList;

/**
 * One animator of an AnimatorSet2, with the nodes it must wait for.
 */
class Node {

	public Animator animation;
	public ArrayList<Dependency> dependencies = null;
	public boolean done = false;

	public Node(Animator animation) {
		this.animation = animation;
	}

	public void addDependency(Dependency dependency) {
		if (dependencies == null) {
			dependencies = new ArrayList<Dependency>();
		}
		dependencies.add(dependency);
	}
}
