/*
 * Shrinker's names of material3's ModalBottomSheetDialogWrapper (a private class, a
 * ComponentDialog; e = its updateParameters(onDismissRequest, properties, layoutDirection), which
 * the modal sheet's side effect calls, reached by reflection) and its ModalBottomSheetProperties (l0_2).
 */
package a0

import androidx.activity.ComponentDialog
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.ui.unit.LayoutDirection

typealias S_2 = ComponentDialog

typealias l0_2 = ModalBottomSheetProperties

fun ComponentDialog.e(onDismissRequest: () -> Unit, properties: ModalBottomSheetProperties, layoutDirection: LayoutDirection) {
    javaClass.getMethod(
        "updateParameters",
        Function0::class.java,
        ModalBottomSheetProperties::class.java,
        LayoutDirection::class.java
    ).also { it.isAccessible = true }.invoke(this, onDismissRequest, properties, layoutDirection)
}
