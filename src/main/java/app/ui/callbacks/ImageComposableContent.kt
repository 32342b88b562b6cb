package app.ui.callbacks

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
            AIImageActivity.ImageToImageContent(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else if (kind == 1) {
            val updateChanged = updateChangedFlags(changed or 1)
            activity.StartGenerationSection(composer, updateChanged)
        } else if (kind == 2) {
            activity.ImagePickerSection(composer, updateChangedFlags(changed or 1))
        } else if (kind == 3) {
            AIImageActivity.ImageContentSection(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else if (kind == 4) {
            AIImageActivity.SubmitButton(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else if (kind == 5) {
            AIImageActivity.AddImageButton(
                activity = activity,
                composer = composer,
                changed = updateChangedFlags(changed or 1)
            )
        } else {
            activity.renderContent(composer, updateChangedFlags(changed or 1))
        }
    }
}
