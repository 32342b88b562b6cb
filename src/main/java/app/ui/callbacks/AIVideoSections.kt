/*
 * Bridges the two video screens' section composables to callers that pass untyped function
 * objects, a Composer and a changed mask. The AIVideoActivity bridges adapt their callbacks to c_2
 * or f_2 and call the activity's section methods with the composer directly. The
 * AIVideoMultipleActivity bridges cast the callbacks to their typed forms and run the section
 * inside a composable lambda invoked with the composer. Every bridge passes 0 instead of the
 * incoming changed, so each section works out for itself what changed.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.SceneData
import m4.c_2
import m4.f_2

/*
 * Compiled-form bridges of the sections AIVideoItemLambda calls as statics with a composer:
 * AIVideoActivity's hot cases (showPhotoToVideoContent = CreateHotCases), prompt input
 * (showImageToVideoSection = showPromptInput) and settings (showVideoSettings); AIVideoMultipleActivity's
 * HotCasesContent (CreateHotCases), ImageUploadCard (ReferenceImageBox), PromptSection and
 * VideoSettingsContent (VideoSettings). The callbacks are handed on as the sections take them.
 */

@Suppress("UNCHECKED_CAST")
private fun function1(callback: Function1<*, *>): c_2 =
    callback as? c_2 ?: object : c_2 {
        // A callback already of type c_2 is returned as is; any other is wrapped without checking
        // its parameter type, so a mismatched argument fails only when invoked.
        override fun invoke(p1: Any?): Any? = (callback as (Any?) -> Any?).invoke(p1)
    }

fun AIVideoActivity.Companion.showPhotoToVideoContent(activity: AIVideoActivity, onApplyCase: Function1<*, *>, composer: Composer, changed: Int) =
    activity.CreateHotCases(function1(onApplyCase), composer, 0)

fun AIVideoActivity.Companion.showImageToVideoSection(
    activity: AIVideoActivity, model: AIViewModel, prompt: String, onPromptChanged: Function1<*, *>, composer: Composer, changed: Int
) = activity.showPromptInput(model, prompt, function1(onPromptChanged), composer, 0)

@Suppress("UNCHECKED_CAST")
fun AIVideoActivity.Companion.showVideoSettings(activity: AIVideoActivity, onSettingsChanged: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    activity.showVideoSettings(onSettingsChanged as? f_2 ?: object : f_2 {
        // The same adaptation as function1, for three arguments.
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (onSettingsChanged as (Any?, Any?, Any?) -> Any?).invoke(p1, p2, p3)
    }, composer, 0)

@Suppress("UNCHECKED_CAST")
fun AIVideoMultipleActivity.Companion.HotCasesContent(activity: AIVideoMultipleActivity, onCaseSelected: Function1<*, *>, composer: Composer, changed: Int) =
    ((@Composable { activity.CreateHotCases(onCaseSelected as (SceneData) -> Unit) }) as (Composer, Int) -> Unit)(composer, 0)

/**
 * An extension on the activity itself, not its companion, so the caller supplies the activity as
 * receiver.
 */
@Suppress("UNCHECKED_CAST")
fun AIVideoMultipleActivity.ImageUploadCard(image: Any?, hint: String, onImageChanged: Function1<*, *>, composer: Composer, changed: Int) =
    ((@Composable { ReferenceImageBox(image, hint, onImageChanged as (List<Uri>) -> Unit) }) as (Composer, Int) -> Unit)(composer, 0)

@Suppress("UNCHECKED_CAST")
fun AIVideoMultipleActivity.Companion.PromptSection(
    activity: AIVideoMultipleActivity, model: AIViewModel, prompt: String, onPromptChange: Function1<*, *>, composer: Composer, changed: Int
) = ((@Composable { activity.PromptSection(model, prompt, onPromptChange as (String) -> Unit) }) as (Composer, Int) -> Unit)(composer, 0)

/**
 * The cast assumes a callback of (Int, String, String); a different one fails only when settings
 * change.
 */
@Suppress("UNCHECKED_CAST")
fun AIVideoMultipleActivity.Companion.VideoSettingsContent(activity: AIVideoMultipleActivity, onSettingsChange: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    ((@Composable { activity.VideoSettings(onSettingsChange as (Int, String, String) -> Unit) }) as (Composer, Int) -> Unit)(composer, 0)
