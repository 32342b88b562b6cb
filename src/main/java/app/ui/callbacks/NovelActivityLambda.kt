/*
 * Supplies one value per kind to a caller that takes a no-argument function. Kind 0 yields the
 * view model's resultList, kind 1 its imageList, and any other kind finishes the activity and
 * returns Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import kotlin.jvm.functions.Function0

class NovelActivityLambda(
    private val activity: AINovelActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                activity.viewModel.resultList
            }
            1 -> {
                activity.viewModel.imageList
            }
            else -> {
                activity.finish()
            }
        }
}
