/*
 * Wraps one of the number activity's composable sections as a (Composer, Int) function, chosen by
 * kind. Kind 0 draws the select-audio content, 1 the dubbing-type content, 2 the video-upload
 * content, and any other kind the main content. Each call passes the constructor's changedFlags
 * with bit 0 set through updateChangedFlags, not arg2, so the flags are fixed when the object is
 * built.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity

class NumberActivityContent(
    private val activity: AINumberActivity,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        arg1: Composer?,
        arg2: Int
    ): Unit {
        when (kind) {
            // Every branch asserts the composer non-null, so a null arg1 throws
            // NullPointerException.
            0 -> {
                ((@androidx.compose.runtime.Composable { activity.CreateSelectAudioContent() }) as (Composer, Int) -> Unit)(
                    arg1!!,
                    updateChangedFlags(changedFlags or 1))
            }

            1 -> {
                ((@androidx.compose.runtime.Composable { activity.CreateDubbingTypeContent() }) as (Composer, Int) -> Unit)(
                    arg1!!,
                    updateChangedFlags(changedFlags or 1))
            }

            2 -> {
                ((@androidx.compose.runtime.Composable { activity.CreateVideoUploadContent() }) as (Composer, Int) -> Unit)(
                    arg1!!,
                    updateChangedFlags(changedFlags or 1))
            }

            else -> {
                ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (Composer, Int) -> Unit)(
                    arg1!!,
                    updateChangedFlags(changedFlags or 1))
            }
        }
        return Unit
    }
}
