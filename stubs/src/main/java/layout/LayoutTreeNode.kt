/*
 * layout.LayoutTreeNode stands for compose-ui's LayoutNode, which is internal to compose-ui (its
 * child list and owner have no public member): a plain stand-in node with the child operations a
 * tree applier calls (insertAt/move/removeAt/removeAll), onEndApplyChanges as finishChanges, and an
 * owner whose x() is the owner's onEndApplyChanges.
 */
package layout

class LayoutTreeNode {
    interface Owner {
        fun x()
    }

    var owner: Owner? = null
    val children = ArrayList<LayoutTreeNode>()
    var parent: LayoutTreeNode? = null

    fun insertChild(index: Int, node: LayoutTreeNode) {
        node.parent = this
        children.add(index, node)
    }

    fun moveChildren(from: Int, to: Int, count: Int) {
        if (from == to) return
        for (i in 0 until count) {
            val fromIndex = if (from > to) from + i else from
            val toIndex = if (from > to) to + i else to + count - 2
            children.add(toIndex, children.removeAt(fromIndex))
        }
    }

    fun removeChildren(index: Int, count: Int) {
        for (i in count - 1 downTo 0) {
            children.removeAt(index + i).parent = null
        }
    }

    fun removeAllChildren() {
        for (i in children.size - 1 downTo 0) {
            children.removeAt(i).parent = null
        }
    }

    fun finishChanges() {
        owner?.x()
    }
}
