package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity

/**
 * Restart lambda for AINumberActivity content. Kind picks the composable, and any kind other than
 * 0, 1 or 2 renders the empty content.
 */
class NumberActivityContent(
    private val activity: AINumberActivity,
    private val changedFlags: Int,
    private val kind: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * arg2 is ignored. OR-ing in 1 sets the force bit, so the re-invoked composable runs instead
     * of skipping.
     */
    override fun invoke(
        arg1: Composer?,
        arg2: Int
    ): Unit {
        when (kind) {
            0 -> {
                this.activity.CreateSelectAudioContent(
                    arg1,
                    updateChangedFlags(changedFlags or 1))
            }

            1 -> {
                this.activity.CreateDubbingTypeContent(
                    arg1,
                    updateChangedFlags(changedFlags or 1))
            }

            2 -> {
                this.activity.CreateVideoUploadContent(
                    arg1,
                    updateChangedFlags(changedFlags or 1))
            }

            else -> {
                this.activity.CreateEmptyContent(
                    arg1,
                    updateChangedFlags(changedFlags or 1))
            }
        }
        return Unit
    }
}
