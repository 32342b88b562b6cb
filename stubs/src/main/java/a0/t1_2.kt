/*
 * Shrinker's name for material3's TextKt (androidx.compose.material3): b(...) is the compiled form
 * of Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
 * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
 * style) with composer, $changed, $changed1 and the $default mask; a(style, content) is
 * ProvideTextStyle. Text's JVM name is mangled, so this Kotlin bridge calls it through a
 * composable lambda and hands the defaulted parameters Text's own defaults.
 */
package a0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object t1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            Text(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) color.asColor() else Color.Unspecified,
                if (given(3)) fontSize.asTextUnit() else TextUnit.Unspecified,
                if (given(4)) fontStyle else null,
                if (given(5)) fontWeight else null,
                if (given(6)) fontFamily else null,
                if (given(7)) letterSpacing.asTextUnit() else TextUnit.Unspecified,
                if (given(8)) textDecoration else null,
                if (given(9)) textAlign.asTextAlign() else null,
                if (given(10)) lineHeight.asTextUnit() else TextUnit.Unspecified,
                if (given(11)) overflow.asOverflow() else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                if (given(15)) onTextLayout else null,
                if (given(16) && style != null) style else LocalTextStyle.current
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(style: TextStyle, content: Any, composer: Composer, changed: Int) {
        val provider: @Composable () -> Unit = {
            ProvideTextStyle(style, content as @Composable () -> Unit)
        }
        (provider as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}

// Compiled form passes value classes either boxed or as their packed value.
private fun Any?.asColor(): Color = when (this) {
    is Color -> this
    is Long -> Color(toULong())
    else -> Color.Unspecified
}

private fun Any?.asTextUnit(): TextUnit = when (this) {
    is TextUnit -> this
    is Long -> TextUnit(this)
    else -> TextUnit.Unspecified
}

private fun Any?.asTextAlign(): TextAlign? = when (this) {
    is TextAlign -> this
    is Int -> TextAlign.values().firstOrNull { it.value == this }
    else -> null
}

private fun Any?.asOverflow(): TextOverflow = when (this) {
    is TextOverflow -> this
    is Int -> TextOverflow(this)
    else -> TextOverflow.Clip
}
