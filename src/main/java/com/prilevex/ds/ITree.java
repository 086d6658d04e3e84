package com.prilevex.ds;

/**
 * A tree as TreeIterator walks it: a root node and, for each node, its children.
 */
public interface ITree<T> {
	T getRootNode();

	/**
	 * @return the node's children in order; null or an empty array for a leaf.
	 */
	T[] getSubNodes(T node);
}
