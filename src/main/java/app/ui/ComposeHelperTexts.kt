package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/*
 * ComposeHelper's text composables in compiled form ($composer, $changed[, $default]), as the restart lambdas of
 * app/ui/lambda call them; each hands on to the plain composable below through a composable lambda.
 */

/** A text of at most maxLines lines that takes a click and a long click. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LabelText(modifier: Modifier, maxLines: Int, text: String, textStyle: TextStyle, onClick: () -> Unit, onLongClick: () -> Unit) {
    Text(
        text, modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick), style = textStyle,
        maxLines = maxLines, overflow = TextOverflow.Ellipsis
    )
}

/** An icon of the given size in dp, in the text style's colour. */
@Composable
fun PainterBox(modifier: Modifier, painter: ImageVector, textStyle: TextStyle, size: Float) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Icon(painter, null, Modifier.size(size.dp), tint = textStyle.color)
    }
}

/**
 * A one-line field with a leading slot, a label shown at the given alpha while it is empty, at most count
 * characters (no limit when count is null) and a clear icon while it holds text.
 */
@Composable
fun LabeledClearableTextField(
    modifier: Modifier, value: String, textStyle: TextStyle, label: String, alpha: Float,
    leading: @Composable () -> Unit, count: Int?, onValueChange: (String) -> Unit
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        leading()
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (value.isEmpty()) Text(label, Modifier.alpha(alpha), style = textStyle)
            components.ClearableTextField(Modifier, value, textStyle, count ?: Int.MAX_VALUE, onValueChange)
        }
    }
}

/**
 * A titled field of the given width in dp: the hint while it is empty, at most maxCount characters, a trailing
 * clear icon that empties it and runs onTrailing, and the count of characters typed.
 */
@Composable
fun CountedTextField(
    value: String, textStyle: TextStyle, label: String, maxCount: Int, width: Float, hint: String,
    onTrailing: () -> Unit, onValueChange: (String) -> Unit
) {
    Column(Modifier.width(width.dp)) {
        Text(label, style = textStyle)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                if (value.isEmpty()) Text(hint, style = textStyle.copy(color = Color(0xFF999999)))
                BasicTextField(value, { if (it.length <= maxCount) onValueChange(it) }, textStyle = textStyle)
            }
            if (value.isNotEmpty()) {
                Icon(
                    Icons.Filled.Clear, "clear", Modifier.size(18.dp).clickable { onValueChange(""); onTrailing() },
                    tint = Color(0xFF999999)
                )
            }
        }
        Text("${value.length}/$maxCount", style = textStyle.copy(color = Color(0xFF999999)))
    }
}

@Suppress("UNCHECKED_CAST")
private fun compose(content: @Composable () -> Unit, composer: Composer, changed: Int) =
    (content as (Composer, Int) -> Unit)(composer, changed and 1)

fun ComposeHelper.labelText(
    modifier: Modifier, maxLines: Int, text: String, textStyle: TextStyle, onClick: () -> Unit, onLongClick: () -> Unit,
    composer: Composer?, changed: Int, default: Int
) = compose({ LabelText(modifier, maxLines, text, textStyle, onClick, onLongClick) }, composer!!, changed)

fun ComposeHelper.painterBox(modifier: Modifier, painter: ImageVector, textStyle: TextStyle, size: Float, composer: Composer?, changed: Int) =
    compose({ PainterBox(modifier, painter, textStyle, size) }, composer!!, changed)

@Suppress("UNCHECKED_CAST")
fun ComposeHelper.ClearableTextField(
    modifier: Modifier, value: String, textStyle: TextStyle, label: String, alpha: Float,
    leading: (Composer, Int) -> Unit, count: Int?, onValueChange: (String) -> Unit, composer: Composer, changed: Int
) = compose(
    { LabeledClearableTextField(modifier, value, textStyle, label, alpha, leading as @Composable () -> Unit, count, onValueChange) },
    composer, changed
)

fun ComposeHelper.CountedTextField(
    value: String, textStyle: TextStyle, label: String, maxCount: Int, width: Float, hint: String, onTrailing: () -> Unit,
    onValueChange: (String) -> Unit, composer: Composer, changed: Int, default: Int
) = compose({ CountedTextField(value, textStyle, label, maxCount, width, hint, onTrailing, onValueChange) }, composer, changed)
