/*
 * Holds two of the image-to-video screen's lambdas: a restart lambda that recomposes its hot-case
 * row or its settings block, and a background tap that hides the keyboard. The restart lambda
 * keeps the activity, the changed flags and one callback, and its kind picks the section.
 */
package C

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import m4.c_2
import m4.f_2

/* The image-to-video screen's own lambdas (AIVideoActivity), one R8 class each. */

/** Restart lambdas of CreateHotCases and showVideoSettings. */
class D_2 private constructor(
    private val activity: AIVideoActivity, private val changed: Int, private val callback: Any, private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The kind stays as given, so only a caller passing 28 gets CreateHotCases.
     */
    constructor(activity: AIVideoActivity, changed: Int, kind: Int, onApplyCase: c_2) : this(activity, changed, onApplyCase, kind)
    /**
     * Kind is fixed at 0 here, so invoke reaches showVideoSettings.
     */
    constructor(activity: AIVideoActivity, onSettingsChanged: f_2, changed: Int) : this(activity, changed, onSettingsChanged, 0)

    override fun invoke(composer: Composer, flags: Int) {
        if (kind == 28) {
            activity.CreateHotCases(callback as c_2, composer, w_2.z(changed or 1))
        } else {
            activity.showVideoSettings(callback as f_2, composer, w_2.z(changed or 1))
        }
    }
}

/** A tap on the screen's background hides the soft keyboard. */
class s(kind: Int, private val activity: AIVideoActivity, private val view: View) : () -> Unit {
    override fun invoke() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token names the window whose keyboard closes.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
