/*
 * Forwards a composer and a changed int to one of three composable entry points chosen by kind. A
 * private constructor holds the three public constructors' arguments in shared untyped slots. Kind
 * 0 calls GenerateSection on AIVideoStartEndActivity, kind 1 calls GenerateButton on
 * AIVideoTextActivity, and kind 2 calls i_2.a with a content function. Each branch passes w_2.z of
 * a stored int with bit 0 set as the flags argument. The extension functions at the end let the
 * activity calls receive that composer and int.
 */
package app.ui.callbacks

import androidx.compose.runtime.l_2
import androidx.compose.runtime.w_2
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import k0.d_2
import m0.p_2
import s1.i_2
import s1.s
import s1.t

class StartEndContentLambda private constructor(
    private val kind: Int,
    private val target: Any?,
    private val state: Any?,
    private val label: Any?,
    private val index: Int,
    private val extra: Any?,
    private val flags: Int,
) : (Any?, Any?) -> Any? {
    constructor(
        activity: AIVideoStartEndActivity,
        sceneManager: p_2<android.net.Uri>,
        label: String,
        index: Int,
        playMode: String,
        flags: Int,
    ) : this(0, activity, sceneManager, label, index, playMode, flags)

    /**
     * Kind 1 stores customRefreshTrigger in the state slot and playMode in extra. Its branch reads
     * them back as ratio and resolution.
     */
    constructor(
        activity: AIVideoTextActivity,
        label: String,
        index: Int,
        playMode: String,
        customRefreshTrigger: String,
        flags: Int,
    ) : this(1, activity, customRefreshTrigger, label, index, playMode, flags)

    /**
     * Kind 2 maps activityName into index and restoreScenesAndMode into flags. data goes to state,
     * refreshScenes to label and modifier to extra.
     */
    constructor(
        activity: s,
        data: () -> Any?,
        refreshScenes: t,
        modifier: d_2,
        activityName: Int,
        restoreScenesAndMode: Int,
    ) : this(2, activity, data, refreshScenes, activityName, modifier, restoreScenesAndMode)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val sceneData = (p1 as l_2)
                val activityName = (p2 as Number).toInt()
                // Bit 0 is forced on before w_2.z, so flags 6 becomes 7 and flags 7 stays 7.
                val restoreScenesAndMode = w_2.z(flags or 1)
                (target as AIVideoStartEndActivity).GenerateSection(
                    state as p_2<android.net.Uri>,
                    label as String,
                    index,
                    extra as String,
                    sceneData,
                    restoreScenesAndMode,
                )
                return Unit
            }
            1 -> {
                val launcher = (p1 as l_2)
                val gson = (p2 as Number).toInt()
                // The local named state shadows the field, so the constructor's String is reached
                // as this.state.
                val state = w_2.z(flags or 1)
                (target as AIVideoTextActivity).GenerateButton(
                    label as String,
                    index,
                    extra as String,
                    this.state as String,
                    launcher,
                    state,
                )
                return Unit
            }
            else -> {
                val value = (p1 as l_2)
                val restoreSelectionAfterSelectAll = (p2 as Number).toInt()
                // A local cannot refer to itself in its own initializer, so index on the right is
                // the field. flags is copied from its field the same way. It reaches i_2.a
                // unchanged, while index gets bit 0 set.
                val index = w_2.z(index or 1)
                val value2 = extra as d_2
                val value3 = state as () -> Any?
                val flags = flags
                i_2.a(
                    target as s,
                    value3,
                    label as t,
                    value2,
                    value,
                    index,
                    flags,
                )
                return Unit
            }
        }
    }
}

// Kinds 0 and 1 call the activities' source composables in compiled form (composer and changed passed on),
// through a composable lambda as the README's compiled-form section shows.
@Suppress("UNCHECKED_CAST")
private fun AIVideoStartEndActivity.GenerateSection(
    imagesList: p_2<android.net.Uri>, prompt: String, videoSeconds: Int, videoResolution: String,
    composer: l_2, changed: Int,
) {
    // Only bit 0 of changed reaches the wrapped call, so changed 7 gives 1 and changed 6 gives 0.
    // The cast assumes the composable lambda can be called with a composer and that int.
    val section: @androidx.compose.runtime.Composable () -> Unit = { GenerateSection(imagesList, prompt, videoSeconds, videoResolution) }
    (section as (l_2, Int) -> Unit)(composer, changed and 1)
}

/**
 * Same wrapping as GenerateSection: the four arguments are captured in a composable lambda, which
 * is then invoked with the composer and changed and 1.
 */
@Suppress("UNCHECKED_CAST")
private fun AIVideoTextActivity.GenerateButton(
    prompt: String, duration: Int, resolution: String, ratio: String, composer: l_2, changed: Int,
) {
    val button: @androidx.compose.runtime.Composable () -> Unit = { GenerateButton(prompt, duration, resolution, ratio) }
    (button as (l_2, Int) -> Unit)(composer, changed and 1)
}
