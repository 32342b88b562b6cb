/* drawing.FillStyle: compose-ui's Fill draw style object (FillStyle.INSTANCE = Fill). */
package drawing

object FillStyle {
    @JvmField
    val INSTANCE: androidx.compose.ui.graphics.drawscope.Fill = androidx.compose.ui.graphics.drawscope.Fill
}
