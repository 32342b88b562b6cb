/*
 * Invented names for Compose foundation's text-selection internals that the catch-all
 * app.ui.callbacks.MultiActionLambda2 (kind 9: the cursor handle's semantics, as the legacy text
 * field's CursorHandle writes it) uses: HandleInfo = SelectionHandleInfo, HandleAnchor =
 * SelectionHandleAnchor, CursorState = OffsetProvider (handlePosition = provide),
 * SelectionKeys.HandleInfoKey = SelectionHandleInfoKey.
 */
package app.ui.selection

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey

internal typealias HandleInfo = SelectionHandleInfo

internal typealias HandleAnchor = SelectionHandleAnchor

internal typealias CursorState = OffsetProvider

internal fun OffsetProvider.handlePosition(): Offset = provide()

internal object SelectionKeys {
    val HandleInfoKey: SemanticsPropertyKey<SelectionHandleInfo> get() = SelectionHandleInfoKey
}
