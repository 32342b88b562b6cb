/*
 * Adds the video-text section as one item to the list scope it receives. It builds the kind 0
 * VideoTextItemLambda, wraps it with k0.d_2 under a fixed key, and passes it to K.v_2.c with a
 * null item key.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity

class VideoTextListLambda(
    val activity: AIVideoTextActivity,
    val textState: androidx.compose.runtime.f0_2<*>,
    val callback: Function1<*, *>,
    val flags: Int,
    val selection: androidx.compose.runtime.d0_2,
    val listState: androidx.compose.runtime.f0_2<*>,
    val thirdState: androidx.compose.runtime.f0_2<*>,
    val handler: Function3<*, *, *, *>,
    val viewModelState: A1.K_2<*>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        // Argument order matters: callback becomes the item's handler, and handler becomes its
        // payload, matching the kind 0 constructor.
        val itemContent = VideoTextItemLambda(
            activity,
            textState,
            callback,
            flags,
            selection,
            listState,
            thirdState,
            handler,
            viewModelState
        )
        val composableItem = k0.d_2(-271377126, itemContent, true)
        val itemKey = null
        K.v_2.c(scope, itemKey, composableItem, 3)
    }
}
