/*
 * One Compose content lambda that, when invoked with a Composer, runs one of 30 screen bodies
 * picked by variant. The constructors capture an activity, a variant-specific argument and a
 * change mask. invoke casts the activity to the concrete screen class and the argument to what
 * that body takes, then calls the body with the composer and a mask derived from the captured one.
 * Most variants pass a padding value into renderBody, while the rest pass a callback, a view
 * model, scene data or common data. A variant whose activity or argument does not match those
 * types throws ClassCastException.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.PaddingValues as MainUiState
import modes.AITaskType
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoGuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AboutUsActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ImageDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.LightingRuleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.StartActivity
import com.dallezo.yixiao.aimagictools.ui.activity.SubscribeActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.CommonData
import com.ql.recovery.bean.SceneData
import kotlin.jvm.internal.Lambda

/**
 * Implements Function2 so it can be called as content that takes a Composer and an Int.
 */
class ScreenContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke; 0 to 28 name specific screens, and every other value falls to
     * the TeenagerActivity branch.
     */
    val variant: Int
    /**
     * Held as BaseActivity and cast in each branch, so the variant must match the concrete
     * activity class or the cast throws.
     */
    val activity: BaseActivity
    /**
     * Its expected type depends on variant: MainUiState, the import alias for PaddingValues, for
     * the renderBody branches; a callback for the hot-case and settings branches; MainViewModel
     * for 12, SceneData for 19 and CommonData for the fallback.
     */
    val argument: Any?
    val changed: Int

    /**
     * Fixes variant to 6, so this object renders VideoSettingsSection with content as its
     * two-argument callback.
     */
    constructor(activity: AIVideoStartEndActivity, content: Function2<*, *, *>, changed: Int) : super(2) {
        this.variant = 6
        AITaskType.TextToImage
        this.activity = activity
        this.argument = content
        this.changed = changed
    }

    /**
     * Fixes variant to 3, so content becomes the three-argument callback for VideoSettings of
     * AIVideoMultipleActivity.
     */
    constructor(activity: AIVideoMultipleActivity, content: Function3<*, *, *, *>, changed: Int) : super(2) {
        this.variant = 3
        AITaskType.TextToImage
        this.activity = activity
        this.argument = content
        this.changed = changed
    }

    /**
     * General form: the caller picks variant and must pass an activity and argument of the types
     * that branch casts to, for example variant 12 with an AccountSettingActivity and a
     * MainViewModel.
     */
    constructor(activity: BaseActivity, argument: Any?, changed: Int, variant: Int) : super(2) {
        this.variant = variant
        this.activity = activity
        this.argument = argument
        this.changed = changed
    }

    /**
     * The flags argument is not read; each branch derives its mask from the captured changed with
     * bit 0 set, through updateChangedFlags, so changed = 2 enters updateChangedFlags as 3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val state = this.argument
        val activity = this.activity
        val changed = this.changed
        when (this.variant) {
            // Variant 0 is the only branch that calls its body directly with composer and mask
            // instead of through a wrapping composable lambda.
            0 -> {
                val updated = updateChangedFlags(changed or 1)
                (activity as AIVideoActivity).renderBody(state as MainUiState, composer, updated)
                Unit
            }
            // Each wrapping branch builds a composable lambda around the body call, casts it to
            // (Composer, Int) -> Unit and invokes it at once with the composer and the derived
            // mask.
            1 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIVideoGuideActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // Variant 2 treats the argument as a SceneData callback for CreateHotCases of
            // AIVideoMultipleActivity.
            2 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIVideoMultipleActivity).CreateHotCases(state as (SceneData) -> Unit) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // The cast to Function3 checks only the arity; the parameter types are unchecked, so a
            // callback with other parameter types fails only when VideoSettings calls it.
            3 -> {
                val updated = updateChangedFlags(changed or 1)
                AITaskType.TextToImage
                val content = state as Function3<Any?, Any?, Any?, Unit>
                ((@androidx.compose.runtime.Composable { (activity as AIVideoMultipleActivity).VideoSettings(content as (Int, String, String) -> Unit) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // Variant 4 renders AIVideoMultipleActivity's body with the padding value; variants 3
            // and 2 render its settings and hot cases.
            4 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIVideoMultipleActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // Variants 5 to 7 cover AIVideoStartEndActivity: hot cases with a SceneData callback,
            // settings with a two-argument callback, and renderBody.
            5 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIVideoStartEndActivity).HotCasesSection(state as (SceneData) -> Unit) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // Same arity-only check as variant 3, here for a two-argument callback of Int and
            // String.
            6 -> {
                val updated = updateChangedFlags(changed or 1)
                AITaskType.TextToImage
                val content = state as Function2<Any?, Any?, Unit>
                ((@androidx.compose.runtime.Composable { (activity as AIVideoStartEndActivity).VideoSettingsSection(content as (Int, String) -> Unit) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            7 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIVideoStartEndActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // Unlike variant 2, the hot-case callback here takes a String, not SceneData.
            8 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIVideoTextActivity).CreateHotCases(state as (String) -> Unit) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // The argument is cast straight to the three-argument type with no separate Function3
            // step; the parameter types stay unchecked.
            9 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AIVideoTextActivity).VideoSettings(state as (Int, String, String) -> Unit) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            10 -> {
                val updated = updateChangedFlags(changed or 1)
                 ((@androidx.compose.runtime.Composable { (activity as AIVideoTextActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // From variant 10 on, every branch except 12, 19 and the fallback differs only in the
            // activity class whose renderBody gets the padding value.
            11 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AboutUsActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // AccountSettingActivity has two variants: 12 renders RenderAccountContent with a
            // MainViewModel, 13 its renderBody with the padding value.
            12 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AccountSettingActivity).RenderAccountContent(state as MainViewModel) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            13 -> {
                val updated = updateChangedFlags(changed or 1)
               ((@androidx.compose.runtime.Composable { (activity as AccountSettingActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            14 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as AgreementActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            15 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as CameraActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            16 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as FeedbackActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            17 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as GuideActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            // ImageDetailActivity likewise has two: 18 for renderBody and 19 for showSceneDetail,
            // which takes SceneData instead of padding.
            18 -> {
                val updated = updateChangedFlags(changed or 1)
               ((@androidx.compose.runtime.Composable { (activity as ImageDetailActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            19 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as ImageDetailActivity).showSceneDetail(state as SceneData) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            20 -> {
                val updated = updateChangedFlags(changed or 1)
               ((@androidx.compose.runtime.Composable { (activity as ImageResultActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            21 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as LightingActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            22 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as LightingRuleActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            23 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as MyRecordingActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            24 -> {
                val updated = updateChangedFlags(changed or 1)
              ((@androidx.compose.runtime.Composable { (activity as NanoActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            25 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as PasswordActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            26 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as StartActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            27 -> {
                val updated = updateChangedFlags(changed or 1)
               ((@androidx.compose.runtime.Composable { (activity as SubscribeActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            28 -> {
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as TaskLoadingActivity).renderBody(state as MainUiState) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
            else -> {
                // Reached for 29, any larger value and any negative variant; the activity must be
                // a TeenagerActivity and the argument CommonData, and the body is ModeItem rather
                // than renderBody.
                val updated = updateChangedFlags(changed or 1)
                ((@androidx.compose.runtime.Composable { (activity as TeenagerActivity).ModeItem(state as CommonData) }) as (Composer, Int) -> Unit)(composer, updated)
                Unit
            }
        }
    }
}
