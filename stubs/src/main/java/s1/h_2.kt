@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of the lambda group of compose-ui's Popup: kind 1 is the popup content's
 * onGloballyPositioned block, which hands the parent's coordinates to the PopupLayout.
 */
package s1

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.window.PopupLayout

class h_2(private val layout: PopupLayout, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        layout.updateParentLayoutCoordinates((coordinates as LayoutCoordinates).parentLayoutCoordinates!!)
    }
}
