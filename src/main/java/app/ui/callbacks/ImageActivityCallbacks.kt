/*
 * Bundles the image activity's one-argument callbacks into one function type. listenerId picks the
 * branch and fixes what arg1 must be: a path string, a Uri, an ActivityResult, prompt text or a
 * LazyListScope; a mismatch throws ClassCastException. Picks go to imageUri or the selectedImages
 * list, prompt text goes to prompt, and list scopes get the model selector appended.
 */
package app.ui.callbacks

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import analytics.EventTracker
import androidx.compose.runtime.Composer
import app.ui.callbacks.DisposeResult as DisposeCallback

class ImageActivityCallbacks(
    private val activity: AIImageActivity,
    private val listenerId: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        arg1: Any?
    ): Any? {
        when (listenerId) {
            0 -> AIImageActivity.handleImagePath(activity,
                arg1 as String,
            )

            // Inserts at index 0, ahead of every existing entry.
            1 -> activity.imageList.add(0, arg1 as Uri)
            2 -> {
                // A result other than RESULT_OK, or one without an intent or a data uri, leaves
                // the list unchanged.
                if ((arg1 as ActivityResult).resultCode == Activity.RESULT_OK) {
                    val data = arg1.data ?: return Unit
                    val uri = data.data ?: return Unit
                    // A full list of 10 drops its last entry and appends the new uri, so the size
                    // stays 10. Otherwise the uri goes just before the current last entry, e.g.
                    // [a, b, c] becomes [a, b, uri, c].
                    if (activity.imageList.size == 10) {
                        activity.imageList.removeAt(activity.imageList.lastIndex)
                        activity.imageList.add(uri)
                    } else {
                        activity.imageList.add(activity.imageList.size - 1, uri)
                    }
                }
            }

            3 -> activity.prompt.value = arg1 as String
            // Cases 4, 7 and 9 each add one item to the given lazy list and differ only in the
            // ResultLike kind.
            4 -> (arg1 as LazyListScope).item(
                content = composableLambdaInstance(-1953614160, true, ResultLike(activity, 0))
                    as (@Composable LazyItemScope.() -> Unit)
            )
            5 -> activity.imageUri.value = arg1 as Uri
            6 -> activity.prompt.value = arg1 as String
            7 -> (arg1 as LazyListScope).item(
                content = composableLambdaInstance(-437264242, true, ResultLike(activity, 1))
                    as (@Composable LazyItemScope.() -> Unit)
            )
            8 -> activity.prompt.value = arg1 as String
            9 -> (arg1 as LazyListScope).item(
                content = composableLambdaInstance(-942084877, true, ResultLike(activity, 2))
                    as (@Composable LazyItemScope.() -> Unit)
            )
            else -> {
                activity.setStatusBarStyle(false, null)
                EventTracker.logEvent(
                    activity, "ImgGenSelectEntrance",
                    Pair("entrance_type", "ai_gen")
                )
                // Only this branch returns something other than Unit: after styling the status bar
                // and logging the entrance, it returns DisposeCallback(2).
                return DisposeCallback(2)
            }
        }
        return Unit
    }
}

// The picks list of the multi-image page is the screen's selectedImages.
private val AIImageActivity.imageList get() = selectedImages

// A picked image given as a path becomes the single-image page's imageUri, as the page stores a pick.
private fun AIImageActivity.Companion.handleImagePath(activity: AIImageActivity, path: String) {
    activity.imageUri.value = Uri.parse(path)
}

// The item each page's list ends with: the model selector (kind 0 the multi-image page's, 1 the
// single-image page's, 2 the text-to-image page's), called in compiled form.
private class ResultLike(private val activity: AIImageActivity, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Draws ModelSelector through compiled, passing only bit 0 of the changed flags.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        compiled(composer, changed and 1) { activity.ModelSelector() }
}
