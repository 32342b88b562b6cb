/*
 * app.ai.handlers.ViewRequest stands for compose-foundation's internal ContentInViewNode.Request:
 * the bounds a bringIntoView call asks for and the continuation resumed once they are in view.
 */
package app.ai.handlers

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation

class ViewRequest(val bounds: () -> Rect?, val continuation: CancellableContinuation<Unit>)
