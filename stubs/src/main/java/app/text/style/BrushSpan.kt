/*
 * Invented name for compose-ui-text's ShaderBrushSpan: sizeState = the span's size state (a SizeValue),
 * brush.create(packed size) = ShaderBrush.createShader(size).
 */
package app.text.style

import android.graphics.Shader
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ShaderBrush
import app.geometry.SizeValue

class BrushSpan(shaderBrush: ShaderBrush, val sizeState: MutableState<SizeValue>) {
    val brush = Source(shaderBrush)

    class Source(private val shaderBrush: ShaderBrush) {
        fun create(packedSize: Long): Shader = shaderBrush.createShader(SizeValue.toSize(packedSize))
    }
}
