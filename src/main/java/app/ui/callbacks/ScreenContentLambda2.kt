/*
 * Composable body used for three kinds of content, chosen by the public constructor. Kind 0 draws
 * the main activity's MainContent, kind 1 draws a MediaCard for a player and a scene, and kind 2
 * calls a0.o_2.b. The private constructor stores target, state and callback as Any, and each
 * branch casts them back to the types its constructor took, so kind and those types must stay
 * matched.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.media3.exoplayer.ExoPlayer
import app.home.scene.MediaScreens
import app.home.scene.MediaCard
import app.ui.actions.IntCallback
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.ql.recovery.bean.SceneData
import kotlin.jvm.internal.Lambda

class ScreenContentLambda2 : Lambda<Unit>, Function2<Composer, Int, Unit> {
    private val kind: Int
    private val flag: Boolean
    private val index: Int
    private val target: Any
    private val state: Any
    private val callback: Any

    private constructor(
        kind: Int,
        flag: Boolean,
        index: Int,
        target: Any,
        state: Any,
        callback: Any
    ) : super(2) {
        this.kind = kind
        this.flag = flag
        this.index = index
        this.target = target
        this.state = state
        this.callback = callback
    }

    constructor(player: ExoPlayer, data: SceneData, flag: Boolean, callback: UiActionLambda2, index: Int) : this(
        1,
        flag,
        index,
        player,
        data,
        callback
    )

    constructor(
        activity: MainActivity,
        index: Int,
        flag: Boolean,
        state: androidx.compose.runtime.f0_2<*>,
        callback: o2.t
    ) : this(0, flag, index, activity, state, callback)

    constructor(
        flag: Boolean,
        target: W0.a_2,
        state: o0.p_2,
        callback: a0.n_2,
        index: Int
    ) : this(2, flag, index, target, state, callback)

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // Kind 0 skips only when changed and 11 equals 2 and the composer reports
                // skipping. For example, changed 2 while skipping jumps to the group end, and
                // changed 3 always composes.
                if ((changed and 11) != 2 || !composer.skipping) {
                    // MainContent is drawn only while the state's value is false; while it is true
                    // this pass emits nothing.
                    if (!((state as androidx.compose.runtime.f0_2<*>).value as Boolean)) {
                        target as MainActivity
                        val line = IntCallback(index, callback as o2.t, 2)
                        target.MainContent(
                            index,
                            this.flag,
                            line,
                            composer,
                            4096
                        )
                    }
                } else composer.skipToGroupEnd()
            }

            1 -> {
                // Kinds 1 and 2 use index as the changed flags, with bit 0 forced on, so index 4
                // becomes 5 before updateChangedFlags.
                val changed2 = updateChangedFlags(index or 1)
                MediaScreens.MediaCard(target as ExoPlayer, state as SceneData, flag, callback as UiActionLambda2, composer, changed2)
            }

            else -> {
                val changed3 = updateChangedFlags(index or 1)
                a0.o_2.b(flag, target as W0.a_2, state as o0.p_2, callback as a0.n_2, composer, changed3)
            }
        }
    }
}
