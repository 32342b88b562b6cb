/*
 * Returns one value from AINumberCloneActivity picked by sceneNumber: 0 the script text, 1 the
 * view model's clone material list, 2 the speed ratio, 3 the output title.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import kotlin.jvm.internal.Lambda

class ActivityStateGetter(
    val activity: AINumberCloneActivity,
    val sceneNumber: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.sceneNumber) {
            0 -> return this.activity.scriptText.value
            1 -> return this.activity.viewModel.cloneMaterialList.value
            2 -> return this.activity.speedRatio.floatValue
            3 -> return this.activity.outputTitle.value
            else -> {
                // Any other sceneNumber, such as -1 or 4, finishes the activity and yields Unit.
                this.activity.finish()
                return Unit 
            }
        }
    }
}
