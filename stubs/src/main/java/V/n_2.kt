/*
 * Shrinker's name of foundation's SelectableInfo (androidx.compose.foundation.text.selection): e = its
 * textLayoutResult. app.ui.callbacks.ImageListAction's kind 4 is SelectionAdjustment's
 * updateSelectionBoundary line lambda (info.textLayoutResult.getLineForOffset(offset)).
 */
package V

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.text.TextLayoutResult

internal typealias n_2 = SelectableInfo

internal val SelectableInfo.e: TextLayoutResult get() = textLayoutResult
