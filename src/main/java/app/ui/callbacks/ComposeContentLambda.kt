/*
 * Packs four composable bodies into one three-argument function, casting its untyped fields and
 * arguments per mode. Mode 0 hosts navigation content with fixed transitions and a nav graph
 * lambda, and mode 1 returns a modifier that gains a draw block only under several conditions.
 * Mode 2 shows either an empty view or an item list. Any other mode stores disposal and size data,
 * then calls the composable held in state. In every mode, a remembered value is rebuilt only when
 * its inputs report a change or the slot is still Composer.Empty.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import widgets.ListViews
import R.b
import T.a
import T.b
import v0.a
import N0.a
import x.a
import x.d
import x.l

/**
 * Lambda taking (scope or padding, composer, changed flags); [mode] selects the composable body.
 */
class ComposeContentLambda(
    val payload: Any?,
    val activity: Any?,
    val viewModel: Any?,
    val state: Any?,
    val mode: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Mode 2 layout: the list becomes payload, m the activity field, selectedPosition the
     * viewModel field and selectedPositionRef the state field.
     */
    constructor(data: List<*>, m: A0.M_2, i: Int, selectedPosition: m0.p_2<*>, selectedPositionRef: MutableState<Boolean>) : this(data, m, selectedPosition, selectedPositionRef, 2)


    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> {
                 val innerPadding = p1 as I.c0_2
                 val composer = p2 as Composer
                 val flags = (p3 as Number).toInt()

                 // When the flags carry none of the bits in 14, the padding is compared here. For
                 // example, flags 16 with unchanged padding give i = 18, which passes the skip
                 // test below, while changed padding gives 20 and forces execution.
                 var i = flags
                 if ((flags and 14) == 0) {
                     i = flags or if (composer.changed(innerPadding)) 4 else 2
                 }
                 if ((i and 91) == 18 && composer.skipping) {
                     composer.skipToGroupEnd()
                 } else {
                     // The same payload object goes both to i3.a_2.c and to the nav graph lambda,
                     // together with the computed flags i and mode 6.
                     val data = payload as o2.t
                     i3.a_2.c(
                         data,
                         null,
                         null,
                         null,
                         TransitionLambda.enterTransition,
                         TransitionLambda.exitTransition,
                         TransitionLambda.popEnterTransition,
                         TransitionLambda.popExitTransition,
                         null,
                         MainNavGraphLambda(
                             i,
                             6,
                             activity as MainActivity,
                             innerPadding,
                             viewModel as MainViewModel,
                             state as MutableState<*>,
                             data
                         ),
                         composer,
                         920322056,
                         0
                     )
                 }
                 Unit
            }
            1 -> {
                 val modifier = p1 as o0.p_2
                 val composer = p2 as Composer
                 // Every path opens exactly one inner group and closes it before this outer group
                 // is closed at the end, keeping group nesting balanced.
                 composer.startReplaceGroup(-84507373)
                 val context = composer.consume(N0.y0_2.w) as Boolean
                 // The remembered T.l_2 is created on first use and rebuilt whenever the consumed
                 // Boolean differs from the previous composition.
                 val selectedPositionRef = composer.changed(context)
                 var selectedPosition = composer.rememberedValue()
                 val empty = Composer.Empty
                 if (selectedPositionRef || selectedPosition === empty) {
                     selectedPosition = T.l_2(context)
                     composer.updateRememberedValue(selectedPosition)
                 }
                 val positionRef = selectedPosition as T.l_2

                 val event = payload as v0.B_2
                 // a solid brush holding the value 16 counts as unspecified
                 val isPauseVideoEvent = if (event is v0.P_2 && event.a == 16L) false else true

                 val cornerRadius = composer.consume(N0.y0_2.t) as N0.p1_2
                 val isComposing = ((cornerRadius as N0.L0_2).a as androidx.compose.runtime.R0_2<*>).value as Boolean
                 // The draw block is built only when four conditions hold: the consumed state
                 // value is true, fieldState.b() is true, X0.K_2.b accepts the size, and the event
                 // is not the excluded brush. Otherwise o0.m_2.a is returned in place of the
                 // incoming modifier.
                 val result = if (isComposing) {
                        val fieldState = activity as R.c0_2
                        if (fieldState.b()) {
                            val textValue = viewModel as c1.w_2
                            val videoSize = textValue.b
                            if (X0.K_2.b(videoSize) && isPauseVideoEvent) {
                                composer.startReplaceGroup(808460990)
                                val videoRenderConfig = X0.K_2(videoSize)
                                val changed = composer.changedInstance(positionRef)
                                var selectedPosition = composer.rememberedValue()
                                // The R.r0_2 built from positionRef is remembered and replaced
                                // only when positionRef is a different instance.
                                if (changed || selectedPosition === empty) {
                                    selectedPosition = R.r0_2(positionRef, null)
                                    composer.updateRememberedValue(selectedPosition)
                                }
                                androidx.compose.runtime.L_2.f(
                                    textValue.a,
                                    videoRenderConfig,
                                    selectedPosition as (Any?, Any?) -> Any?,
                                    composer
                                )
                                // The draw block is recreated when positionRef, the q_2 state,
                                // textValue, fieldState or the event changes; otherwise the stored
                                // block is reused as is.
                                val changed2 = composer.changedInstance(positionRef) or composer.changedInstance(state as c1.q_2) or composer.changed(textValue) or composer.changedInstance(fieldState)
                                val player = composer.changed(event) or changed2
                                var selectedPosition2 = composer.rememberedValue()
                                if (player || selectedPosition2 === empty) {
                                    selectedPosition2 = E.CursorDrawBlock(
                                        positionRef,
                                        state as c1.q_2,
                                        textValue,
                                        fieldState,
                                        payload as v0.B_2,
                                        8
                                    )
                                    composer.updateRememberedValue(selectedPosition2)
                                }
                                val drawBlock = (selectedPosition2 as (Any?) -> Any?)
                                // The draw block is attached to the incoming modifier, and that
                                // combined modifier becomes the result.
                                val p3Result = androidx.compose.ui.draw.a_2.c(modifier, drawBlock)
                                composer.endReplaceGroup()
                                p3Result
                            } else {
                                // Each fallback opens and closes an empty group with the same key,
                                // so all three non-drawing outcomes leave the same group shape.
                                composer.startReplaceGroup(810474750)
                                composer.endReplaceGroup()
                                o0.m_2.a
                            }
                        } else {
                            composer.startReplaceGroup(810474750)
                            composer.endReplaceGroup()
                            o0.m_2.a
                        }
                    } else {
                        composer.startReplaceGroup(810474750)
                        composer.endReplaceGroup()
                        o0.m_2.a
                    }
                 composer.endReplaceGroup()
                 result
            }
            2 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips only when the bits in 0x51 equal 16 and the composer permits skipping. For
                // example, flags 16 can skip, while flags 17 or 0 always run the body.
                if ((flags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = payload as List<*>
                    val isEmpty = items.isEmpty()
                    val empty = Composer.Empty
                    // Empty and non-empty lists use different group keys, so switching between
                    // them replaces the group rather than reusing its slots.
                    if (isEmpty) {
                        composer.startReplaceableGroup(653711249)
                        val m = activity as A0.M_2
                        val changed = composer.changed(m)
                        var onEmptyClick = composer.rememberedValue()
                        if (changed || onEmptyClick === empty) {
                            // The empty-state callback is kept across recompositions and rebuilt
                            // only when m changes.
                            onEmptyClick = EmptyActionLambda(m, 29)
                            composer.updateRememberedValue(onEmptyClick)
                        }
                        ListViews.EmptyContent(onEmptyClick as () -> Any?, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(653711393)
                        // expanded is read from the MutableState during composition, so a change
                        // to it makes this body recompose.
                        val expanded = (state as MutableState<*>).value as Boolean
                        val selectedPosition = viewModel as m0.p_2<*>
                        val changed = composer.changed(selectedPosition)
                        var onItemClick = composer.rememberedValue()
                        if (changed || onItemClick === empty) {
                            // The item-click callback wraps selectedPosition with mode 3 and is
                            // rebuilt only when selectedPosition changes.
                            onItemClick = SelectionToggleLambda(selectedPosition, 3)
                            composer.updateRememberedValue(onItemClick)
                        }
                        ListViews.ItemList(items, expanded, onItemClick as (Any?) -> Any?, composer, 8)
                        composer.endReplaceableGroup()
                    }
                    // This call runs after either branch, so it follows the empty view as well as
                    // the list.
                    I.d_2.b(composer, androidx.compose.foundation.layout.c_2.c(o0.m_2.a, 110))
                }
                Unit
            }
            else -> {
                val innerPadding = p1 as x.q_2
                val composer = p2 as Composer
                var i = (p3 as Number).toInt()
                // When none of the bits in 6 are set, bit 8 decides the comparison: if clear,
                // changed is used; if set, changedInstance. A change adds 4, otherwise 2.
                if ((i and 6) == 0) {
                     i = i or (if ((i and 8) == 0) composer.changed(innerPadding) else composer.changedInstance(innerPadding)).let { if (it) 4 else 2 }
                }
                // For example, i = 18 passes false as the first argument to shouldExecute, while i
                // = 20 passes true; the second argument is the lowest bit of i.
                if (composer.shouldExecute((i and 19) != 18, i and 1)) {
                    val list = payload as m0.p_2<*>
                    val changed = composer.changed(list)
                    val v = activity
                    val player = changed or composer.changedInstance(v)
                    val viewModel = viewModel as x.l_2
                    val changedAll = player or composer.changedInstance(viewModel)
                    var selectedPosition = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The disposal lambda built from list, activity and viewModel is replaced when
                    // any of the three changes, then handed to L_2.b together with innerPadding.
                    if (changedAll || selectedPosition === empty) {
                        selectedPosition = r0.AnimatedContentItemDisposal(list, v, viewModel, 3)
                        composer.updateRememberedValue(selectedPosition)
                    }
                    androidx.compose.runtime.L_2.b(innerPadding, selectedPosition as (Any?) -> Any?, composer)
                    val sizeMap = viewModel.d
                    // This size entry is written on every execution, not only when the remembered
                    // values are rebuilt.
                    sizeMap.l(v, (innerPadding as x.r_2).a)
                    var selectedPositionRef = composer.rememberedValue()
                    // Unlike the lambda above, this slot has no change check, so the x.g_2 keeps
                    // the innerPadding from the first composition even if a different one arrives
                    // later.
                    if (selectedPositionRef === empty) {
                        selectedPositionRef = x.g_2(innerPadding)
                        composer.updateRememberedValue(selectedPositionRef)
                    }
                    val positionRef = selectedPositionRef as x.g_2
                    (state as k0.d_2).invoke(positionRef, v, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
