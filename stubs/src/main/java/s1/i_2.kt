/*
 * s1.i_2: compose-ui's AndroidPopup_androidKt in compiled form. a(positionProvider, onDismissRequest, properties,
 * content, composer, changed, default) = Popup(positionProvider, onDismissRequest, properties, content)
 * (default bit 2: no onDismissRequest, bit 4: PopupProperties()), called through a composable lambda.
 */
package s1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(positionProvider: PopupPositionProvider, onDismissRequest: () -> Any?, properties: PopupProperties,
          content: ComposableLambda, composer: Composer, changed: Int, default: Int) {
        val dismiss: (() -> Unit)? = if (default and 2 != 0) null else ({ onDismissRequest() })
        val props = if (default and 4 != 0) PopupProperties() else properties
        val popup: @Composable () -> Unit = { Popup(positionProvider, dismiss, props, content as @Composable () -> Unit) }
        (popup as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * b(alignment, offset, onDismissRequest, properties, content, composer, changed) = the other Popup(alignment,
     * offset (IntOffset packed in a Long), onDismissRequest, properties, content), called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(alignment: androidx.compose.ui.Alignment, offset: Long, onDismissRequest: () -> Unit, properties: PopupProperties,
          content: ComposableLambda, composer: Composer, changed: Int) {
        val intOffset = androidx.compose.ui.unit.IntOffset((offset shr 32).toInt(), offset.toInt())
        val popup: @Composable () -> Unit = {
            Popup(alignment, intOffset, onDismissRequest, properties, content as @Composable () -> Unit)
        }
        (popup as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
