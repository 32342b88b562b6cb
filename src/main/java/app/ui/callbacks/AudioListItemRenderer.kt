/*
 * Renders one clickable entry of a Compose list for each index into titles. Each entry is a
 * bordered column with the title in small text, a 5f gap, and then a row holding that index's
 * current value and a trailing icon. The value is read from the shared state objects, so an entry
 * redraws when those states change. A click runs a DeferredTask built from the activity, the index
 * and four boolean states. Layout nodes are emitted by hand in a fixed order: open the node, set
 * the measure policy, the locals, the key hash and the modifier, then close the row before the
 * column.
 */
package app.ui.callbacks

import android.graphics.Color
import L.j_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.*
import v0.e
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.ql.recovery.bean.BackgroundAudio
import com.ql.recovery.bean.DubbingAudio

class AudioListItemRenderer(
    val titles: ArrayList<String>,
    val activity: AINovelActivity,
    val selectedState: f0_2<Boolean>,
    val playingState: f0_2<Boolean>,
    val hintState: f0_2<Boolean>,
    val progressState: f0_2<Boolean>,
    val voiceNameState: f0_2<String>,
    val subtitleState: f0_2<String>,
    val backgroundAudioState: f0_2<BackgroundAudio?>,
    val dubbingAudioState: f0_2<DubbingAudio?>
) : (j_2, Int, l_2, Int) -> Unit {
        /**
         * Entry point called by the list with the item scope and index; the incoming changed bits
         * decide whether the body runs at all.
         */
        override fun invoke(`$this$items`: j_2, index: Int, composerArg: l_2, changedArg: Int) {
            val `$composer` = composerArg
            val `$changed` = changedArg
            var dirty = `$changed`
            if ((dirty and 0x70) == 0) {
                // When the caller left the index bits (0x70) empty, they are filled here: 32 if
                // e(index) returns true, otherwise 16.
                dirty = dirty or if ((`$composer` as p_2).e(index)) 32 else 16
            }
            // With the masked bits equal to 144 and x() returning true, only N() is called and
            // nothing below is emitted for this index.
            if ((dirty and 0x2d1) == 144 && (`$composer` as p_2).x()) {
                (`$composer` as p_2).N()
            } else {
                val item = titles[index]
                val modifier = o0.m_2.a
                // Starts from the base modifier and applies the 70f value, then a border of width
                // 1f in a fixed color with an 8f shape.
                val bordered = a.a_2.r(
                    androidx.compose.foundation.layout.c_2.c(modifier, 70f), 1f, v0.J_2.d(4282596685L), Q.e_2.a(8f)
                )
                // Adds 10f on the first and third sides and 0f on the others, so the content gets
                // horizontal inset only.
                val padded = androidx.compose.foundation.layout.a_2.n(bordered, 10f, 0.0f, 10f, 0.0f, 10)
                // The click lambda holds the index, so one DeferredTask type can serve every entry
                // and still know which one was tapped.
                val clickable = androidx.compose.foundation.a_2.e(
                    padded, false, null, DeferredTask(
                        activity, index, selectedState, playingState, hintState, progressState
                    ) as () -> Unit, 7
                )

                // Column: title above the current value
                val columnPolicy = I.z_2.a(I.k_2.d, o0.c_2.m, `$composer`, 6)
                // Both the column and the row use this same composer cast, node factory and setter
                // set.
                val composerImpl = `$composer` as p_2
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = o0.a_2.d(`$composer`, clickable)
                val nodeFactory = M0.i_2.b
                // Either creates a new node from nodeFactory when O is set, or takes the existing
                // one through h0(). The setters below must follow in this order.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = M0.i_2.e
                w_2.w(`$composer`, columnPolicy, setMeasurePolicy)
                val setLocals = M0.i_2.d
                w_2.w(`$composer`, columnLocals, setLocals)
                val setCompositeKeyHash = M0.i_2.f
                if (composerImpl.O || composerImpl.H() != columnHash) {
                    androidx.camera.core.impl.utils.a_2.u(columnHash, composerImpl, columnHash, setCompositeKeyHash)
                }
                val setModifier = M0.i_2.c
                w_2.w(`$composer`, columnModifier, setModifier)

                a0.t1_2.b(
                    item,
                    null,
                    v0.J_2.d(4288256409L),
                    j0.c_2.L(12),
                    null,
                    b1.z_2.e,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    200064,
                    0,
                    131026
                )
                // A 5f spacer between the title and the value row.
                I.d_2.b(`$composer`, androidx.compose.foundation.layout.c_2.c(modifier, 5f))
                // Index 0 shows the voice name. Index 1 shows a fixed placeholder when the
                // subtitle value is blank and "A" otherwise. Indices 2 and 3 show the audio name,
                // or empty text when none is set. Any other index shows empty text.
                val subtitle = when (index) {
                    0 -> voiceNameState.value
                    1 -> if (subtitleState.value.isBlank()) "无字幕" else "A"
                    2 -> backgroundAudioState.value?.name ?: ""
                    3 -> dubbingAudioState.value?.name ?: ""
                    else -> ""
                }
                // Only index 1 with a non-blank subtitle value gets a parsed color.
                // Color.parseColor throws IllegalArgumentException if that value is not a color
                // string it accepts.
                val color = if (index == 1) if (subtitleState.value.isBlank()) v0.q_2.e else v0.J_2.c(
                    Color.parseColor(
                        subtitleState.value
                    )
                ) else v0.q_2.e

                // Row: current value followed by a trailing icon
                val rowPolicy = I.h0_2.a(I.k_2.a, o0.c_2.k, `$composer`, 48)
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = o0.a_2.d(`$composer`, modifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                w_2.w(`$composer`, rowPolicy, setMeasurePolicy)
                w_2.w(`$composer`, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.H() != rowHash) {
                    androidx.camera.core.impl.utils.a_2.u(rowHash, composerImpl, rowHash, setCompositeKeyHash)
                }
                w_2.w(`$composer`, rowModifier, setModifier)
                // The two branches differ only in the color argument and are bracketed by U with
                // distinct keys, so their groups are kept apart.
                if (index == 1) {
                    composerImpl.U(1459249155)
                    a0.t1_2.b(
                        subtitle,
                        null,
                        color,
                        j0.c_2.L(14),
                        null,
                        b1.z_2.f,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        199680,
                        0,
                        131026
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.U(1459249381)
                    a0.t1_2.b(
                        subtitle,
                        null,
                        v0.q_2.e,
                        j0.c_2.L(14),
                        null,
                        b1.z_2.f,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        200064,
                        0,
                        131026
                    )
                    composerImpl.p(false)
                }
                // Trailing icon of size 24f with an empty content description.
                a0.D_2.a(
                    V.k_2.E(), "", androidx.compose.foundation.layout.c_2.h(modifier, 24f),
                    v0.q_2.e,
                    `$composer`,
                    3504,
                    0
                )
                // These two p(true) calls pair with the two X() openings, closing the row first
                // and then the column.
                composerImpl.p(true)
                composerImpl.p(true)
            }
        }

    }
