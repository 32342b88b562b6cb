/*
 * Renders an item's body for one of two screens: variant 0 drives AIDancingActivity and any other
 * variant drives AIPhotoEffectActivity. Each branch calls a top section with a cached wrapper
 * around one lambda, then I.d_2.b with 20f, then an image section with the Uri in state and a
 * cached wrapper binding the other lambda to state, then I.d_2.b with 120f. A wrapper is rebuilt
 * only when its inputs are reported as changed.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.*
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * Only the two secondary constructors call this one, so variant is 0 or 1. onClick is typed
 * Function<*> because it holds a two-argument lambda for variant 0 and a one-argument lambda for
 * variant 1. invoke casts it back, and a lambda with the wrong arity fails there with
 * ClassCastException.
 */
class ItemContentLambda private constructor(
    val variant: Int,
    val activity: BaseActivity,
    val onClick: Function<*>,
    val flags: Int,
    val state: MutableState<*>,
    val callback: (Any?) -> Any?
) : (K.b_2, androidx.compose.runtime.l_2, Int) -> Unit {

    constructor(
        activity: AIDancingActivity,
        onClick: (Any?, Any?) -> Any?,
        flags: Int,
        state: MutableState<*>,
        callback: (Any?) -> Any?
    ) : this(0, activity, onClick, flags, state, callback)

    /**
     * Arguments are stored by name, not by position. Here callback feeds the top section and
     * onClick is bound to state, the reverse of the variant 0 roles.
     */
    constructor(
        activity: AIPhotoEffectActivity,
        callback: (Any?) -> Any?,
        flags: Int,
        state: MutableState<*>,
        onClick: (Any?) -> Any?
    ) : this(1, activity, onClick, flags, state, callback)

    override fun invoke(scope: K.b_2, composer: androidx.compose.runtime.l_2, changed: Int) {
        when (variant) {
            0 -> {
                // The branch calls N() and renders nothing more when changed masked with 0x51
                // equals 16 and x() returns true. Changed 0x10 masks to 16 and reaches x(), while
                // 0x11 masks to 0x11 and renders.
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).N()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val content = onClick as (Any?, Any?) -> Any?
                    val contentChanged = composerImpl.g(content)
                    var rememberedContent = composerImpl.H()
                    val empty = androidx.compose.runtime.k_2.a
                    // A new ContentActionLambda is made only when g reports content changed or H
                    // yields the sentinel k_2.a. Otherwise the object from H is reused, so
                    // TopSection gets the same wrapper again.
                    if (contentChanged || rememberedContent === empty) {
                        rememberedContent = ContentActionLambda(content, 0)
                        composerImpl.e0(rememberedContent)
                    }
                    (activity as AIDancingActivity).TopSection(
                        rememberedContent as (Any?, Any?) -> Any?, composerImpl, flags shr 3 and 112
                    )
                    val modifier = o0.m_2.a
                    I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
                    // state must hold a non-null Uri, or the cast throws before ImageSection runs.
                    val value = state.value as Uri
                    val stateChanged = composerImpl.g(state)
                    // Kotlin's or evaluates both sides, so g still runs for callback when state
                    // already reported a change.
                    val callbackChanged = stateChanged or composerImpl.g(callback)
                    var rememberedCallback = composerImpl.H()
                    if (callbackChanged || rememberedCallback === empty) {
                        rememberedCallback = StateActionLambda(callback, state, 0)
                        composerImpl.e0(rememberedCallback)
                    }
                    // Flags are re-packed per section. With flags 144 (0x90), TopSection got 144
                    // shr 3 and 112 = 16, and ImageSection gets 144 and 0x380 = 128, then or 8 =
                    // 136.
                    activity.ImageSection(value, rememberedCallback as (Any?) -> Any?, composerImpl, flags and 0x380 or 8)
                    I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(modifier, 120f))
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).N()
                } else {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val callbackChanged = composerImpl.g(callback)
                    var rememberedCallback = composerImpl.H()
                    val empty = androidx.compose.runtime.k_2.a
                    if (callbackChanged || rememberedCallback === empty) {
                        // This top section takes a one-argument function, so callback is wrapped
                        // with I.W_2 and tag 2 rather than ContentActionLambda.
                        rememberedCallback = I.W_2(callback, 2)
                        composerImpl.e0(rememberedCallback)
                    }
                    (activity as AIPhotoEffectActivity).TopSection(
                        rememberedCallback as (Any?) -> Any?, composerImpl, flags shr 3 and 112
                    )
                    val modifier = o0.m_2.a
                    I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(modifier, 20f))
                    val value = state.value as Uri
                    val stateChanged = composerImpl.g(state)
                    val uriCallback = onClick as (Any?) -> Any?
                    val uriCallbackChanged = stateChanged or composerImpl.g(uriCallback)
                    var rememberedUriCallback = composerImpl.H()
                    if (uriCallbackChanged || rememberedUriCallback === empty) {
                        // This is the same binding as the first branch, but with tag 3 and with
                        // onClick in place of callback.
                        rememberedUriCallback = StateActionLambda(uriCallback, state, 3)
                        composerImpl.e0(rememberedUriCallback)
                    }
                    activity.ImageSection(value, rememberedUriCallback as (Any?) -> Any?, composerImpl, flags and 0x380 or 8)
                    I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(modifier, 120f))
                }
            }
        }
    }
}
