/*
 * Visits every node of a tree in post-order, so each node reaches the listener only after all of
 * its sub-nodes. It keeps the path from the root on an explicit stack instead of recursing.
 */
package com.prilevex.ds;

import java.util.ArrayList;

public class TreeIterator<T> {
	
	private ITree<T> tree;
	private ArrayList<StackLevel> stack = new ArrayList<StackLevel>();
	
	public void start(ITree<T> tree, TreeIteratorListener<T> listener) {
		this.tree = tree;
		navigateToBottomLeftMost(tree.getRootNode());
		while (stack.size() > 0) {
			StackLevel level = stack.remove(stack.size() - 1);
			listener.visitTreeNode(level.node);
			while (stack.size() > 0) {
				StackLevel previous = stack.get(stack.size() - 1);
				// The parent moves on to its next sub-node after a child is visited. For a root R
				// with sub-nodes A and B, the visits run A, B, then R once the index reaches 2.
				previous.subNodeIndex++;
				if (previous.subNodes == null || previous.subNodeIndex >= previous.subNodes.length) {
					listener.visitTreeNode(previous.node);
					stack.remove(stack.size() - 1);
				} else {
					navigateToBottomLeftMost(previous.subNodes[previous.subNodeIndex]);
					break;
				}
			}
		}
	}

	private StackLevel createLevel(T node) {
		StackLevel level = new StackLevel();
		level.node = node;
		level.subNodes = tree.getSubNodes(node);
		stack.add(level);
		return level;
	}

	private void navigateToBottomLeftMost(T node) {
		while (true) {
			StackLevel level = createLevel(node);
			if (level.subNodes == null || level.subNodes.length == 0)
				break;
			
			node = level.subNodes[0];
		}
	}
	
	class StackLevel {
		public T node;
		public int subNodeIndex;
		public T[] subNodes;
	}

}
