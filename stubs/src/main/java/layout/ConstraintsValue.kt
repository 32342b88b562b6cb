/*
 * Invented helper: Constraints.value (the packed Long of compose-ui-unit's Constraints, which the
 * library keeps @PublishedApi internal; reached with the visibility check suppressed).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.ui.unit.Constraints

internal val Constraints.value: Long get() = this.value
