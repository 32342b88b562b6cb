/*
 * Wraps a composable call as a (composer, changed) function. A single class covers many screens
 * and helpers: kind picks the branch, target and argument are cast to what that branch needs, and
 * changedFlags is carried from construction. Each branch calls its content with the composer it
 * receives. Most kinds pass the stored flags, with the lowest bit set, through w_2.z. Only kind 21
 * reads the changed value given at call time.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.layout.x_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.lifecycle.o_2
import app.camera.CameraStateHolder
import app.compose.ComposeViewBridge
import app.compose.TextRenderer
import app.content.ContentLambda
import app.home.scene.MediaScreens
import app.home.scene.WorkFilterBar
import app.layout.ConditionalScope
import app.picker.DatePickerHelper
import app.slot.ContentSlot
import app.style.StyledTextHelper
import app.text.StyledText
import app.ui.AIModelRenderer
import app.ui.ComposeHelper
import app.ui.home.MainScreenHelper
import app.ui.render.MainUiState
import app.view.ModifierHolder
import app.view.ViewUtil
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.UpdatePasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity
import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.CommonData

/**
 * target and argument are untyped, so pairing them wrongly with kind only shows up on invoke, as a
 * ClassCastException from the casts.
 */
class ScreenContentLambda3(
    private val target: Any?,
    private val changedFlags: Int,
    private val kind: Int,
    private val argument: Any?,
) : (l_2, Int) -> Unit {

    /**
     * Builds kind 21 with the item provider as target and the key as argument. The parameter order
     * differs from the primary constructor.
     */
    constructor(changedFlags: Int, itemProvider: x_2, key: Any?) : this(itemProvider, changedFlags, 21, key)

    /**
     * Builds kind 18, storing the view model as target and the UI state as argument. Branch 18
     * swaps them back when it calls MainScreen.
     */
    constructor(uiState: MainUiState, model: MainViewModel, changedFlags: Int) : this(model, changedFlags, 18, uiState)

    /**
     * changed is ignored by every branch except 21, which tests its bits. The rest rely on the
     * flags captured at construction.
     */
    override fun invoke(composer: l_2, changed: Int) {
        val flags = changedFlags
        when (kind) {
            // Kinds 0 to 6 and 9 to 12 each render one activity's content with a MainUiState. The
            // exception is kind 1, which passes CommonData to PasswordForm.
            0 -> (target as TeenagerActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            1 -> (target as UpdatePasswordActivity).PasswordForm(argument as CommonData, composer, w_2.z(flags or 1))
            2 -> (target as VideoContinueActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            3 -> (target as VideoDetailActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            4 -> (target as VideoResultActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            5 -> (target as WebViewActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            6 -> (target as MsgListActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            // Kinds 7, 8, 13 to 17, 19, 20 and 23 to 27 forward target and argument to their
            // helper in stored order. Kind 18 reverses them and kind 22 copies first.
            7 -> TextRenderer.RenderItems(target as StyledText, argument as List<*>, composer, w_2.z(flags or 1))
            8 -> ComposeViewBridge.Container(target as ModifierHolder, argument as ContentLambda, composer, w_2.z(flags or 1))
            9 -> (target as PayConfirmActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            10 -> (target as SelectBankActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            11 -> (target as SubscribeManagerActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            12 -> (target as SubscriptionActivity).Content(argument as MainUiState, composer, w_2.z(flags or 1))
            13 -> AIModelRenderer.render(target as () -> Unit, argument as ContentLambda, composer, w_2.z(flags or 1))
            14 -> AIModelRenderer.renderList(target as List<*>, argument as (Any?) -> Unit, composer, w_2.z(flags or 1))
            15 -> ComposeHelper.PermissionPrompt(target as String, argument as PermissionDialogAction, composer, w_2.z(flags or 1))
            16 -> MainScreenHelper.RoundedContainer(target as ConditionalScope, argument as ContentLambda, composer, w_2.z(flags or 1))
            17 -> WorkFilterBar(target as MainViewModel, argument as (Any?) -> Unit, composer, w_2.z(flags or 1))
            18 -> MediaScreens.MainScreen(argument as MainUiState, target as MainViewModel, composer, w_2.z(flags or 1))
            19 -> ViewUtil.bind(target as CameraStateHolder, argument as o_2, composer, w_2.z(flags or 1))
            20 -> StyledTextHelper.ProvideStyle(target as X0.L_2, argument as ContentLambda, composer, w_2.z(flags or 1))
            21 -> {
                // Item content only runs when its inputs changed; otherwise the group is skipped
                val impl = composer as p_2
                // changed and 3 keeps the two lowest bits. For example, changed 6 gives 0 and
                // false, and changed 5 gives 1 and true.
                if (impl.K(changed and 1, (changed and 3) != 2)) {
                    (target as x_2).d(flags, argument, impl)
                } else {
                    impl.N()
                }
            }
            22 -> {
                // The array is copied before it is passed on, so writes to the copy's slots do not
                // reach the stored target.
                val values = target as Array<p0_2>
                w_2.b(values.copyOf(), argument as (l_2, Int) -> Unit, composer, w_2.z(flags or 1))
            }
            23 -> w_2.a(target as p0_2, argument as (l_2, Int) -> Unit, composer, w_2.z(flags or 1))
            24 -> ComposeViewAdapter.a(target as ComposeViewAdapter, argument as ContentLambda, composer, w_2.z(flags or 1))
            25 -> DatePickerHelper.PickerContent(target as com.google.android.material.datepicker.l_2, argument as ContentLambda, composer, w_2.z(flags or 1))
            // The flags are updated first and the force bit is set afterwards here
            26 -> (target as ContentLambda).invoke(argument, composer, w_2.z(flags) or 1)
            27 -> DatePickerHelper.Frame(target as ConditionalScope, argument as (l_2, Int) -> Unit, composer, w_2.z(flags or 1))
            else -> (target as ContentSlot).Render(argument, composer, w_2.z(flags or 1))
        }
    }
}
