/*
 * Dispatches one-argument callbacks for the AI chat screen by kind: kind 0 handles text input, 1
 * model selection, 2 focus changes, and any other kind handles an effect that is set up for the
 * screen. Each branch casts value to its own type, so kind and argument must match or the cast
 * throws.
 */
package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectScope
import analytics.EventTracker
import app.ui.focus.FocusInfo
import app.ui.focus.FocusInfoImpl
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseViewModel
import com.ql.recovery.bean.AIModel
import kotlin.jvm.internal.Lambda

/**
 * A callback lambda with variant dispatch.
 */
class ChatLambda(@JvmField val activity: AIChatActivity, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val text = value as String
            activity.inputText = text
            Unit
        }
        1 -> {
            val model = value as AIModel
            activity.viewModel.selectedModel.value = model
            // The chosen model updates selectedModel and is also persisted under the key ai_model.
            BaseViewModel.getKv().encode("ai_model", model)
            Unit
        }
        2 -> {
            val focusState = value as FocusInfo
            val viewModel = activity.viewModel
            // Loading follows focus: true while focused, false otherwise.
            viewModel.loading.value = (focusState as FocusInfoImpl).isFocused
            Unit
        }
        else -> {
            // Every kind other than 0 to 2, including negative ones, lands here and returns
            // DisposeNoOp(0) as the effect's result instead of Unit.
            value as DisposableEffectScope
            activity.setStatusBarStyle(false, null)
            EventTracker.logEventMap(activity, "AiChat", emptyMap<String, Any>())
            DisposeNoOp(0)
        }
    }
}
