/*
 * Sets the loading state of AIChatActivity and the imagePickerLauncher flag together: kind 0 sets
 * both true and any other kind sets both false. invoke always returns Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument action with variant dispatch.
 */
class ToggleLambda(
    @JvmField val activity: AIChatActivity,
    @JvmField val imagePickerLauncher: androidx.compose.runtime.f0_2<Boolean>,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                activity.setLoading(true)
                imagePickerLauncher.value = true
            }
            else -> {
                activity.setLoading(false)
                imagePickerLauncher.value = false
            }
        }
        return Unit
    }
}
