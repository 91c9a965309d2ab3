/*
 * Pairs a node with an integer rule; the builder here always passes 0.
 */
package unnamed;

class Dependency {

	public Node node;
	public int rule;

	public Dependency(Node node, int rule) {
		this.node = node;
		this.rule = rule;
	}
}
