/* Shrinker's name for lifecycle-viewmodel-savedstate's SavedStateHandleSupport: b(extras) = CreationExtras.createSavedStateHandle(). */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

object Z_2 {
    @JvmStatic
    fun b(extras: CreationExtras?): SavedStateHandle = extras!!.createSavedStateHandle()
}
