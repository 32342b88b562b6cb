package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity

class ImageComposableContent(
    private val activity: AIImageActivity,
    private val changed: Int,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // Only the captured flags are passed on to the section, not the second argument.
        val composer = p1 as Composer
        (p2 as Number).toInt()

        if (kind == 0) {
            // "or 1" sets the lowest changed bit, the flag Compose restart lambdas pass to force
            // the call; updateChangedFlags then adjusts the other bits.
            ImageToImageContent(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else if (kind == 1) {
            val updateChanged = updateChangedFlags(changed or 1)
            compiled(composer, updateChanged) { activity.StartGenerationSection() }
        } else if (kind == 2) {
            compiled(composer, updateChangedFlags(changed or 1)) { activity.ImagePickerSection() }
        } else if (kind == 3) {
            ImageContentSection(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else if (kind == 4) {
            SubmitButton(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else if (kind == 5) {
            AddImageButton(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else {
            compiled(composer, updateChangedFlags(changed or 1)) { activity.renderContent() }
        }
    }
}

// The sections these restart lambdas name are AIImageActivity's source-form composables: the single-image
// page (image to image), the multi-image page (its content is the picker section) and the text-to-image
// page, and the model selector with its generate options. Compiled-form code calls a source composable
// through a composable lambda cast to (Composer, Int) -> Unit (README, compiled form).
internal fun compiled(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

private fun ImageToImageContent(activity: AIImageActivity, composer: Composer, changed: Int) =
    compiled(composer, changed) { activity.SingleImagePage() }

private fun ImageContentSection(activity: AIImageActivity, composer: Composer, changed: Int) =
    compiled(composer, changed) { activity.MultiImagePage() }

private fun SubmitButton(activity: AIImageActivity, composer: Composer, changed: Int) =
    compiled(composer, changed) { activity.ModelSelector() }

private fun AddImageButton(activity: AIImageActivity, composer: Composer, changed: Int) =
    compiled(composer, changed) { activity.TextToImagePage() }
