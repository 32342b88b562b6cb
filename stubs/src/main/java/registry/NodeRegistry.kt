/*
 * registry.NodeRegistry: a compose-ui owner-side registry of modifier nodes that the first commit names only by
 * its register(node) call (the library keeps it internal); a plain stand-in keeping the registered nodes.
 */
package registry

import androidx.compose.ui.Modifier

class NodeRegistry {
    val nodes = mutableListOf<Modifier.Node>()

    fun register(node: Modifier.Node) {
        nodes.add(node)
    }
}
