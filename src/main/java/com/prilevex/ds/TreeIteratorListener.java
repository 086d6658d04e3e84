/*
 * TreeIterator calls this once for each node, in post-order.
 */
package com.prilevex.ds;

public interface TreeIteratorListener<T> {
	void visitTreeNode(T node);
}
