/*
 * layout.ElementHolder stands for compose-ui's PlaceableResult (file-private; seen here as the OwnerScope it
 * implements): result = its MeasureResult (read by reflection, as Kotlin cannot name the class), and a
 * MeasureResult's callback() = its rulers block.
 */
package layout

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.OwnerScope

internal typealias ElementHolder = OwnerScope

internal val OwnerScope.result: MeasureResult
    get() = javaClass.getDeclaredMethod("getResult").apply { isAccessible = true }.invoke(this) as MeasureResult

@Suppress("UNCHECKED_CAST")
fun MeasureResult.callback(): functions.Callback? = rulers as functions.Callback?
