/*
 * AppCompatDelegateImpl's fields as its ActionModeCallbackWrapperV9 reads them under the
 * shrinker's names (B_2 = the delegate): l = mWindow, u = mActionMode, v = mActionModeView, w =
 * mActionModePopup, x = mShowActionModePopup, y = mFadeAnim, A = mSubDecor, G() =
 * updateBackInvokedCallbackState. r_2(holder, 2) is the listener of the action mode view's fade
 * out (ActionModeCallbackWrapperV9's onAnimationEnd): it hides the view, dismisses the popup or
 * asks the parent for insets again, kills the mode and drops the animation.
 */
package androidx.appcompat.app

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.ActionBarContextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

private val AppCompatDelegate.impl: AppCompatDelegateImpl get() = this as AppCompatDelegateImpl

val AppCompatDelegate.l: Window get() = impl.mWindow
var AppCompatDelegate.u: ActionMode?
    get() = impl.mActionMode
    set(value) { impl.mActionMode = value }
val AppCompatDelegate.v: ActionBarContextView? get() = impl.mActionModeView
val AppCompatDelegate.w: PopupWindow? get() = impl.mActionModePopup
val AppCompatDelegate.x: Runnable? get() = impl.mShowActionModePopup
var AppCompatDelegate.y: ViewPropertyAnimatorCompat?
    get() = impl.mFadeAnim
    set(value) { impl.mFadeAnim = value }
val AppCompatDelegate.A: ViewGroup? get() = impl.mSubDecor
fun AppCompatDelegate.G() = impl.updateBackInvokedCallbackState()

class r_2(private val holder: app.aitask.ProcessorHolder, private val kind: Int) : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        val delegate = holder.secondary as AppCompatDelegate
        val modeView = delegate.v!!
        modeView.visibility = View.GONE
        val popup = delegate.w
        if (popup != null) {
            popup.dismiss()
        } else if (modeView.parent is View) {
            ViewCompat.requestApplyInsets(modeView.parent as View)
        }
        modeView.killMode()
        delegate.y?.setListener(null)
        delegate.y = null
        delegate.A?.let { ViewCompat.requestApplyInsets(it) }
    }
}
