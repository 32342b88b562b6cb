/*
 * selection.SelectionNode stands for compose-foundation's text input modifier node as the legacy
 * input adapter reads it: host is the attached node (null before attach), whose primary and
 * secondary are its layout coordinates and its text layout state; a plain stand-in.
 */
package selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class SelectionNode {
    abstract class Host : Modifier.Node(), CompositionLocalConsumerModifierNode {
        var primary: Any? = null
        var secondary: Any? = null
    }

    var host: Host? = null
}
