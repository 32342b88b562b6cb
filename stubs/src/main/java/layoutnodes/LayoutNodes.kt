/*
 * layoutnodes: compose-ui's DepthSortedSet internals: TreeNode = the LayoutNode it holds (attached,
 * depth), SortedNodeSet = its TreeSet, NodeComparators.byDepth = DepthComparator (depth, then
 * identity hash).
 */
package layoutnodes

import java.util.TreeSet

interface TreeNode {
    fun isAttached(): Boolean

    val depth: Int
}

typealias SortedNodeSet = TreeSet<TreeNode>

object NodeComparators {
    @JvmField
    val byDepth: Comparator<TreeNode> = Comparator { a, b ->
        val d = a.depth.compareTo(b.depth)
        if (d != 0) d else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
