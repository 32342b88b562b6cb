/*
 * Stores the arguments of one composable call and replays it when invoked with a composer as the
 * first argument; the second argument is never read. kind picks the target: 0 and 1 both call
 * ComposeHelper.labeledItem with label cast to String, and any other value calls
 * AIModelRenderer.rangeSlider with value cast to Modifier and label cast to a float range. Every
 * branch ORs bit 0 into changedFlags before updateChangedFlags and forwards defaultFlags
 * unchanged.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.ui.ComposeHelper
import app.ui.AIModelRenderer

class ComposableLambda(
    val value: Any,
    val size: Float,
    val label: Any,
    val onAction: (Any?) -> Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Sets kind to 2, which selects the rangeSlider branch; in this parameter order onAction comes
     * before label.
     */
    constructor(value: Modifier, size: Float, onAction: (Any?) -> Any?, label: ClosedFloatingPointRange<Float>, changedFlags: Int, defaultFlags: Int) :
            this(value, size, label, onAction, changedFlags, defaultFlags, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Example: changedFlags 4 becomes 5 before it goes through updateChangedFlags.
                val newChanged = updateChangedFlags(changedFlags or 1)
                ComposeHelper.labeledItem(
                    value,
                    size,
                    label as String,
                    onAction,
                    composer,
                    newChanged,
                    defaultFlags
                )
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val newChanged = updateChangedFlags(changedFlags or 1)
                ComposeHelper.labeledItem(
                    value,
                    size,
                    label as String,
                    onAction,
                    composer,
                    newChanged,
                    defaultFlags
                )
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                val newChanged = updateChangedFlags(changedFlags or 1)
                AIModelRenderer.rangeSlider(
                    value as Modifier,
                    size,
                    onAction,
                    label as ClosedFloatingPointRange<Float>,
                    composer,
                    newChanged,
                    defaultFlags
                )
                return Unit
            }
        }
    }
}
