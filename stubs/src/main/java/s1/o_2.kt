/*
 * Shrinker's names of compose-ui's window internals: o_2 = the dialog's DialogWrapper (a private
 * class, a ComponentDialog; f = its updateParameters(onDismissRequest, properties, layoutDirection),
 * reached by reflection), n_2 = DialogProperties.
 */
package s1

import androidx.activity.ComponentDialog
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties

typealias o_2 = ComponentDialog

typealias n_2 = DialogProperties

fun ComponentDialog.f(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
    javaClass.getMethod(
        "updateParameters",
        Function0::class.java,
        DialogProperties::class.java,
        LayoutDirection::class.java
    ).also { it.isAccessible = true }.invoke(this, onDismissRequest, properties, layoutDirection)
}
