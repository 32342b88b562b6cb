/*
 * Stand-in for ui-tooling's ComposeViewAdapter (androidx.compose.ui:ui-tooling is not served): the
 * preview host view; f = its composition data record (the set the inspected compositions' data is
 * put in).
 */
package androidx.compose.ui.tooling

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.tooling.CompositionData

class ComposeViewAdapter(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    val f: MutableSet<CompositionData> = HashSet()

    /** h = the delayed exception of the preview's composition (ThreadSafeException). */
    @JvmField
    val h = ThreadSafeException()

    /** clock = the preview's animation clock (PreviewAnimationClock), set when the preview composes. */
    lateinit var clock: app.preview.AnimationClock
}
