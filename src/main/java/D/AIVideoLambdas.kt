/*
 * Restart lambdas that call an AIVideoActivity section again with their captured arguments and
 * changed flags with the lowest bit set. Class s serves two sections: kind -1, set only by its
 * five-argument constructor, picks showPromptInput, and any other kind picks
 * showImageToVideoSection; the three generic fields are cast back to that section's types inside
 * invoke.
 */
package D

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import m4.c_2
import m4.f_2

/* Restart lambdas of AIVideoActivity's compiled sections, one R8 class each. */

/** showImageToVideoSection (six arguments) and showPromptInput (five). */
class s private constructor(
    private val activity: AIVideoActivity, private val first: Any, private val second: Any, private val third: Any,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The untyped activity is cast here, so a wrong object fails at construction, not at
     * recomposition.
     */
    constructor(activity: Any, onImageChanged: Any, onPromptChanged: Any, onSettingsChanged: Any, changed: Int, kind: Int) :
        this(activity as AIVideoActivity, onImageChanged, onPromptChanged, onSettingsChanged, changed, kind)
    constructor(activity: AIVideoActivity, model: AIViewModel, prompt: String, onPromptChanged: c_2, changed: Int) :
        this(activity, model, prompt, onPromptChanged, changed, -1)

    /**
     * The incoming flags are ignored; only the captured changed value goes on.
     */
    override fun invoke(composer: Composer, flags: Int) {
        if (kind == -1) {
            activity.showPromptInput(first as AIViewModel, second as String, third as c_2, composer, w_2.z(changed or 1))
        } else {
            activity.showImageToVideoSection(first as c_2, second as c_2, third as f_2, composer, w_2.z(changed or 1))
        }
    }
}

/** showImagePicker. */
class p_2(private val activity: AIVideoActivity, private val image: Any, private val onImageChanged: c_2, private val changed: Int, kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        activity.showImagePicker(image, onImageChanged, composer, w_2.z(changed or 1))
}
