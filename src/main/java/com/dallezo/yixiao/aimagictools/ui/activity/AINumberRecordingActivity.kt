/*
 * Builds a recording-and-dubbing screen from one step value and five on/off flags held in the
 * composer, plus text and duration states stored as fields on the activity. renderBody creates
 * those states once. It then shows whichever of the login dialog, waiting dialog, recording sheet,
 * record-finish sheet and dubbing-finish sheet are flagged. Below the overlays it lays out a title
 * bar, the script area from renderCallbackSetup and a gradient continue button.
 * renderCallbackSetup keeps its own AIViewModel, prompt list, content state and sheet flag, and
 * feeds a text box and a script list. The overlays are linked only through the callbacks passed to
 * them, each built with the flags and the activity it is given.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.render.ActivityStateCallbackLambda
import app.render.ActivityStateLambda
import app.render.PaddingRestartLambda

import app.ai.handlers.ActivityDialogStatesLambda
import app.ai.handlers.ActivityStateHandlerLambda

import I.A_2
import I.B_2
import I.c0_2
import I.d_2
import I.z_2
import I.c

import M0.C_2
import M0.h_2
import M0.i_2

import app.ui.callbacks.AINumberRecordingActivityLambda as ActivityIndexedAction
import app.ui.callbacks.TextValueCallback as ActivityIndexedCallback
import app.ui.callbacks.ActivityStepAction
import app.ui.callbacks.InitialStepLambda
import app.ui.callbacks.AINumberRecordingComposable as RecordingRestartLambda
import app.ui.callbacks.RecordingSaveCallback as RecordingResultCallback
import app.ui.callbacks.RecordingSubmitHandler
import app.ui.callbacks.StateIndexedAction
import app.ui.callbacks.StepChangeEffect
import app.ui.callbacks.ViewModelLaunchEffect

import Y3.q_2

import app.ui.ComposeHelper
import app.ui.ComposeListHelper

import app.ui.state.StateLambda

import app.ui.widget.GradientButtonKt
import app.ui.widget.TitleBarKt

import android.content.Context

import androidx.compose.runtime.L_2
import androidx.compose.runtime.Y
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.g1
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.*
import androidx.compose.ui.platform.LocalContext

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import app.ui.widget.AIAnchorContentBottomSheetKt
import app.ui.widget.CloneRecordingFinishSheetKt
import app.ui.widget.DubbingFinishSheetKt
import app.ui.widget.LoginDialogKt
import app.ui.widget.RecordingSheetKt
import app.ui.widget.WaitingDialogKt
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel

import m4.a_2
import m4.c_2
import m4.e_2
import m4.f_2

import o0.m_2

import v0.b
import v0.e

class AINumberRecordingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun readStep(state: g1): Int {
            return (state.value as Number).toInt()
        }

        @JvmStatic
        fun setShown(state: f0_2<in Boolean>, shown: Boolean) {
            state.value = shown
        }
    }

    @JvmField
    val inputText: f0_2<String> = w_2.r("")

    @JvmField
    val scriptText: f0_2<String> = w_2.r("")

    @JvmField
    val titleText: f0_2<String> = w_2.r("")

    @JvmField
    val subtitleText: f0_2<String> = w_2.r("")

    /**
     * Read through s() when the record-finish sheet is built; starts at 0L.
     */
    @JvmField
    val durationMillis: e0_2 = w_2.o(0L)

    /**
     * Draws the script area that renderBody places under the title bar: a text box whose text
     * comes from contentState and a list of prompts taken from a model kept in the composer.
     * renderBody always passes a nonzero value in bits 0xe, so g(this) below is only called when
     * this is invoked with those bits clear.
     */
    fun renderCallbackSetup(composer: l_2, changed: Int) {
        val p = composer as p_2
        p.V(-1866725700)
        // Example: changed = 0 and g(this) true give dirty = 4, and 4 and 0xb = 0, so the body
        // runs; with g(this) false dirty = 2, which passes the skip test, and N() is called when
        // x() is true.
        val dirty = if ((changed and 0xe) == 0) {
            (if (p.g(this)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 0xb) == 2 && p.x()) {
            p.N()
        } else {
            // Four H() reads follow in fixed order, each cast to a different type (model, list,
            // g1, flag), so the order must stay as written; a new object is built only when H()
            // returns the `empty` marker, otherwise the returned one is reused.
            var cachedModel = p.H()
            val empty: Y = k_2.a
            if (cachedModel === empty) {
                cachedModel = AIViewModel()
                p.e0(cachedModel)
            }
            val model = cachedModel as AIViewModel
            var cachedList = p.H()
            if (cachedList === empty) {
                // The list is taken from the model only on this creation branch, so later passes
                // keep that same list object even if marketingPrompts would now return another.
                cachedList = model.marketingPrompts
                p.e0(cachedList)
            }
            val list = cachedList as List<*>
            var cachedContent = p.H()
            if (cachedContent === empty) {
                // This state's value is later cast to String and becomes the text box's content.
                cachedContent = w_2.i(ActivityIndexedAction(this, 0))
                p.e0(cachedContent)
            }
            val contentState = cachedContent as g1
            var cachedSheet = p.H()
            if (cachedSheet === empty) {
                // Starts false, so the bottom sheet is skipped until this flag changes; the
                // generate action, the sheet's confirm and its dismiss are all built around it.
                cachedSheet = w_2.r(false)
                p.e0(cachedSheet)
            }
            val sheetVisible = cachedSheet as f0_2<Boolean>
            p.U(-1234056031)
            if (sheetVisible.value as Boolean) {
                // Uses `or`, not `||`, so g() runs for both values on every pass.
                val confirmChanged = p.g(sheetVisible) or p.g(this)
                var onConfirm = p.H()
                if (confirmChanged || onConfirm === empty) {
                    // Rebuilt when either key reports a change or nothing is stored yet;
                    // StateLambda wraps the same flag with 25 for dismiss and 26 for generate.
                    onConfirm = ActivityStateCallbackLambda(27, this, sheetVisible)
                    p.e0(onConfirm)
                }
                val confirm = onConfirm as c_2
                val dismissChanged = p.g(sheetVisible)
                var onDismiss = p.H()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = StateLambda(sheetVisible, 25)
                    p.e0(onDismiss)
                }
                // dirty and 0xe passes on only the bits that describe `this`.
                AIAnchorContentBottomSheetKt.CreateAIAnchorContentBottomSheet(this, confirm, onDismiss as a_2, p, dirty and 0xe)
            }
            p.p(false)
            // Keyed on the fixed object Y3.q_2.a rather than on any state, so the key is the same
            // on every pass; it receives the model created above.
            L_2.d(p, q_2.a, ViewModelLaunchEffect(model, null))
            val modifier = m_2.a
            val spacing = 15f
            // 15f goes in the first size slot and 0f in the second; the same 15f also sizes the
            // spacer under the text box.
            val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, spacing, 0.0f, 2)
            // Column: create or reuse the layout node and apply its policy, locals and modifier
            val columnPolicy: A_2 = z_2.a(I.k_2.b, o0.c_2.m, p, 0)
            val keyHash = p.P
            val localMap: k0_2 = p.m()
            val materialized: o0.p_2 = o0.a_2.d(p, paddedModifier)
            val factory: C_2 = i_2.b
            p.X()
            if (p.O) {
                p.l(factory)
            } else {
                p.h0()
            }
            w_2.w(p, columnPolicy, i_2.e)
            w_2.w(p, localMap, i_2.d)
            val setKeyHash: h_2 = i_2.f
            if (p.O || p.H() != keyHash) {
                androidx.camera.core.impl.utils.a_2.u(keyHash, p, keyHash, setKeyHash)
            }
            w_2.w(p, materialized, i_2.c)
            // Throws if contentState holds anything other than a String, including null.
            val content = contentState.value as String
            val inputHeight = 210f
            val textStyle = X0.L_2(v0.q_2.e, j0.c_2.L(14), null, null, 0L, 0, 0L, 16777212)
            val generateChanged = p.g(sheetVisible)
            var onGenerate = p.H()
            if (generateChanged || onGenerate === empty) {
                onGenerate = StateLambda(sheetVisible, 26)
                p.e0(onGenerate)
            }
            val generate = onGenerate as a_2
            val inputChanged = p.g(this)
            var onInput = p.H()
            if (inputChanged || onInput === empty) {
                onInput = ActivityIndexedCallback(this, 0)
                p.e0(onInput)
            }
            // Besides content and style it passes a hint, 5000, the 210f height, a label, the
            // cached generate action and the input callback; ActivityIndexedCallback is used with
            // index 0 here and index 1 for the list below.
            ComposeHelper.TextInputBox(
                content, textStyle,
                "\u8bf7\u8f93\u5165\u5c0f\u8bf4\u6545\u4e8b\u63a8\u6587\u7684\u5185\u5bb9\uff0c\u70b9\u51fb\u201c\u7acb\u5373\u521b\u4f5c\u201d\u6309\u94ae\u5373\u53ef\u4e00\u952e\u6210\u7247\u3002",
                5000, inputHeight, "AI\u751f\u6210\u53e3\u64ad\u6587\u6848", generate, onInput as c_2, p, 224688, 0
            )
            d_2.b(p, androidx.compose.foundation.layout.c_2.c(modifier, spacing))
            val selectChanged = p.g(this)
            var onSelect = p.H()
            if (selectChanged || onSelect === empty) {
                onSelect = ActivityIndexedCallback(this, 1)
                p.e0(onSelect)
            }
            // Receives the list captured from the model on the first pass, with the index-1
            // callback.
            ComposeListHelper.ScriptList(list, onSelect as c_2, p, 8)
            p.p(true)
        }
        // After either branch, a returned scope gets a RecordingRestartLambda carrying this
        // activity, the original changed value (not dirty) and index 0.
        val scope: q0_2? = p.r()
        if (scope != null) {
            scope.d = RecordingRestartLambda(this, changed, 0)
        }
    }

    @Composable override fun renderContent() = renderContent(currentComposer, 0)
    @JvmName("renderContentCompiled") fun renderContent(composer: l_2, changed: Int) {
        val p = composer as p_2
        p.V(-1603306868)
        if ((changed and 1) == 0 && p.x()) {
            p.N()
        }
        val scope: q0_2? = p.r()
        if (scope != null) {
            scope.d = RecordingRestartLambda(this, changed, 1)
        }
    }

    @Composable override fun renderBody(paddingValues: c0_2) = renderBody(paddingValues, currentComposer, 0)
    /**
     * Creates the step and the five overlay flags, shows each flagged overlay, then lays out the
     * title bar, script area and continue button in a column filled with the background colour.
     */
    @JvmName("renderBodyCompiled") fun renderBody(paddingValues: c0_2, composer: l_2, changed: Int) {
        val p = composer as p_2
        p.V(1935399262)
        val dirtyPadding = if ((changed and 0xe) == 0) {
            (if (p.g(paddingValues)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0xe track paddingValues and bits 0x70 track `this`. Example: changed = 0 with
        // g(paddingValues) false and g(this) true gives 2 or 32 = 34, and 34 and 0x5b = 2, not 18,
        // so the body runs. With both false, dirty is 18 and x() decides whether N() skips it.
        val dirty = if ((changed and 0x70) == 0) dirtyPadding or (if (p.g(this)) 32 else 16) else dirtyPadding
        if ((dirty and 0x5b) == 18 && p.x()) {
            p.N()
        } else {
            val background = v0.q_2.b
            // Runs every time this branch runs, not only on the first pass.
            setStatusBarStyle(false, v0.J_2.E(background))
            // The context read here is passed only to RecordingSubmitHandler.
            val context = p.k(LocalContext) as Context
            var cachedStep = p.H()
            val empty: Y = k_2.a
            if (cachedStep === empty) {
                // step starts from InitialStepLambda.INSTANCE; its value must stay a Number
                // because readStep casts it for the effect key below.
                cachedStep = w_2.i(InitialStepLambda.INSTANCE)
                p.e0(cachedStep)
            }
            val step = cachedStep as g1
            var cachedLogin = p.H()
            if (cachedLogin === empty) {
                // This and the next four flags all start false, so no overlay shows on the first
                // pass; each flag gates one overlay, drawn in the order login, waiting, recording,
                // record-finish, dubbing-finish.
                cachedLogin = w_2.r(false)
                p.e0(cachedLogin)
            }
            val loginVisible = cachedLogin as f0_2<Boolean>
            var cachedWaiting = p.H()
            if (cachedWaiting === empty) {
                cachedWaiting = w_2.r(false)
                p.e0(cachedWaiting)
            }
            val waitingVisible = cachedWaiting as f0_2<Boolean>
            var cachedRecording = p.H()
            if (cachedRecording === empty) {
                cachedRecording = w_2.r(false)
                p.e0(cachedRecording)
            }
            val recordingVisible = cachedRecording as f0_2<Boolean>
            var cachedRecordFinish = p.H()
            if (cachedRecordFinish === empty) {
                cachedRecordFinish = w_2.r(false)
                p.e0(cachedRecordFinish)
            }
            val recordFinishVisible = cachedRecordFinish as f0_2<Boolean>
            var cachedDubbingFinish = p.H()
            if (cachedDubbingFinish === empty) {
                cachedDubbingFinish = w_2.r(false)
                p.e0(cachedDubbingFinish)
            }
            val dubbingFinishVisible = cachedDubbingFinish as f0_2<Boolean>
            p.U(1912853212)
            if (loginVisible.value as Boolean) {
                val loginChanged = p.g(loginVisible)
                var onDismissLogin = p.H()
                if (loginChanged || onDismissLogin === empty) {
                    onDismissLogin = StateLambda(loginVisible, 27)
                    p.e0(onDismissLogin)
                }
                // "video_gen" is the login dialog's second argument; the flags are the `this` bits
                // moved down three places with 0x30 added.
                LoginDialogKt.CreateLoginDialog(this, "video_gen", onDismissLogin as a_2, p, ((dirty shr 3) and 0xe) or 0x30, 0)
            }
            p.p(false)
            p.U(1912853346)
            if (waitingVisible.value as Boolean) {
                val waitingChanged = p.g(waitingVisible)
                var onDismissWaiting = p.H()
                if (waitingChanged || onDismissWaiting === empty) {
                    onDismissWaiting = StateIndexedAction(waitingVisible, 0)
                    p.e0(onDismissWaiting)
                }
                // StateIndexedAction is used here with index 0, for the record-finish dismiss with
                // 1, and for the dubbing action with 2.
                WaitingDialogKt.CreateWaitingDialog("配音合成中", onDismissWaiting as a_2, p, 6)
            }
            p.p(false)
            p.U(1912853491)
            if (recordingVisible.value as Boolean) {
                val text = inputText.value as String
                val sheetChanged = (dirty shr 3) and 0xe
                val resultChanged = p.g(this) or p.g(recordingVisible) or p.g(recordFinishVisible)
                var onResult = p.H()
                if (resultChanged || onResult === empty) {
                    // Given both recordingVisible and recordFinishVisible, the two flags that
                    // connect the recording sheet to the record-finish sheet; it is rebuilt if
                    // `this` or either flag reports a change.
                    onResult = RecordingResultCallback(this, recordingVisible, recordFinishVisible, 1)
                    p.e0(onResult)
                }
                val result = onResult as f_2
                val closeChanged = p.g(recordingVisible) or p.g(this)
                var onClose = p.H()
                if (closeChanged || onClose === empty) {
                    onClose = ActivityStateLambda(22, this, recordingVisible)
                    p.e0(onClose)
                }
                RecordingSheetKt.CreateRecordingSheet(this, text, result, onClose as a_2, p, sheetChanged)
            }
            p.p(false)
            p.U(1912854043)
            if (recordFinishVisible.value as Boolean) {
                val title = titleText.value as String
                // Read through s() only while the record-finish sheet is shown.
                val duration = durationMillis.s()
                val finishChanged = p.g(recordFinishVisible) or p.g(waitingVisible) or p.g(this)
                var onFinishAction = p.H()
                if (finishChanged || onFinishAction === empty) {
                    onFinishAction = ActivityDialogStatesLambda(this, recordFinishVisible, waitingVisible, 9)
                    p.e0(onFinishAction)
                }
                val finishAction = onFinishAction as a_2
                // Unlike the other callbacks, this handler is not stored through H()/e0, so a new
                // one holding step, the login, record-finish, waiting and dubbing-finish flags and
                // the context is made on every pass.
                val submit = RecordingSubmitHandler(this, step, loginVisible, recordFinishVisible, waitingVisible, context, dubbingFinishVisible)
                val dismissChanged = p.g(recordFinishVisible)
                var onDismissFinish = p.H()
                if (dismissChanged || onDismissFinish === empty) {
                    onDismissFinish = StateIndexedAction(recordFinishVisible, 1)
                    p.e0(onDismissFinish)
                }
                CloneRecordingFinishSheetKt.CreateRecordingFinishSheet(title, duration, finishAction, submit, onDismissFinish as a_2, p, 0)
            }
            p.p(false)
            p.U(1912857192)
            if (dubbingFinishVisible.value as Boolean) {
                val subtitle = subtitleText.value as String
                val script = scriptText.value as String
                val actionChanged = p.g(dubbingFinishVisible)
                var onDubbingAction = p.H()
                if (actionChanged || onDubbingAction === empty) {
                    onDubbingAction = StateIndexedAction(dubbingFinishVisible, 2)
                    p.e0(onDubbingAction)
                }
                val dubbingAction = onDubbingAction as a_2
                val handlerChanged = p.g(dubbingFinishVisible) or p.g(this)
                var onDubbingHandler = p.H()
                if (handlerChanged || onDubbingHandler === empty) {
                    onDubbingHandler = ActivityStateHandlerLambda(11, this, dubbingFinishVisible)
                    p.e0(onDubbingHandler)
                }
                val dubbingHandler = onDubbingHandler as e_2
                val dismissChanged = p.g(dubbingFinishVisible)
                var onDismissDubbing = p.H()
                if (dismissChanged || onDismissDubbing === empty) {
                    onDismissDubbing = StateLambda(dubbingFinishVisible, 28)
                    p.e0(onDismissDubbing)
                }
                DubbingFinishSheetKt.CreateDubbingFinishSheet(subtitle, script, dubbingAction, dubbingHandler, onDismissDubbing as a_2, p, 0)
            }
            p.p(false)
            // The effect key is the step's Int value; the effect object itself is rebuilt only
            // when g(step) or g(loginVisible) reports a change or nothing is stored.
            val stepKey: Int = readStep(step)
            val effectChanged = p.g(step) or p.g(loginVisible)
            var effect = p.H()
            if (effectChanged || effect === empty) {
                effect = StepChangeEffect(step, loginVisible, null)
                p.e0(effect)
            }
            L_2.d(p, stepKey, effect as e_2)
            val modifier = m_2.a
            // The modifier fills with the background colour, then puts paddingValues.c() in the
            // second of four padding slots with the other three at 0f.
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, background, v0.J_2.a),
                0.0f, paddingValues.c(), 0.0f, 0.0f, 13
            )
            // Column: create or reuse the layout node and apply its policy, locals and modifier
            val columnPolicy: A_2 = z_2.a(I.k_2.b, o0.c_2.m, p, 0)
            val keyHash = p.P
            val localMap: k0_2 = p.m()
            val materialized: o0.p_2 = o0.a_2.d(p, paddedModifier)
            val factory: C_2 = i_2.b
            p.X()
            if (p.O) {
                p.l(factory)
            } else {
                p.h0()
            }
            w_2.w(p, columnPolicy, i_2.e)
            w_2.w(p, localMap, i_2.d)
            val setKeyHash: h_2 = i_2.f
            if (p.O || p.H() != keyHash) {
                androidx.camera.core.impl.utils.a_2.u(keyHash, p, keyHash, setKeyHash)
            }
            w_2.w(p, materialized, i_2.c)
            val titleColor = v0.q_2(v0.q_2.e)
            // The `this` bits of dirty shifted down three: dirty 34 gives 4 and dirty 18 gives 2,
            // so renderCallbackSetup always gets its first slot set and skips its own g(this).
            val contentChanged = (dirty shr 3) and 0xe
            val backChanged = p.g(this)
            var onBack = p.H()
            if (backChanged || onBack === empty) {
                // ActivityIndexedAction with index 1 serves as the back action; index 0 builds the
                // content state inside renderCallbackSetup.
                onBack = ActivityIndexedAction(this, 1)
                p.e0(onBack)
            }
            val back = onBack as a_2
            TitleBarKt.TitleBar(null, "\u5f55\u97f3\u914d\u97f3", titleColor, null, null, null, back, null, p, 432, 185)
            renderCallbackSetup(p, contentChanged)
            d_2.b(p, B_2.a(modifier))
            val cornerRadius = 12f
            // The same three colour literals and brush call are used for the show screen's button.
            val colors = arrayOf(
                v0.q_2(v0.J_2.d(4286762232L)),
                v0.q_2(v0.J_2.d(4294967295L)),
                v0.q_2(v0.J_2.d(4290689279L))
            )
            val brush: v0.B_2 = androidx.lifecycle.f0_2.k(Z3.p_2.r0(*colors), 0.0f, 14)
            val buttonModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(modifier, 50f), 15f, 0.0f, 2
            )
            // the continue action is remembered against all four keys
            val keys = arrayOf<Any?>(this, step, loginVisible, recordingVisible)
            // The loop combines with `or`, so g() is called for all four keys even after one
            // reports a change.
            var keysChanged = false
            for (index in 0 until 4) {
                keysChanged = keysChanged or p.g(keys[index])
            }
            var onContinue = p.H()
            if (keysChanged || onContinue === empty) {
                onContinue = ActivityStepAction(this, step, loginVisible, recordingVisible, 5)
                p.e0(onContinue)
            }
            // Passes cornerRadius 12f, the 50f-high padded modifier, the background colour and the
            // cached ActivityStepAction with index 5.
            GradientButtonKt.GradientButton(buttonModifier, "继续", brush, cornerRadius, background, 0L, null, null, 0L, onContinue as a_2, p, 28086, 480)
            d_2.b(p, androidx.compose.foundation.layout.c_2.c(modifier, 40f))
            p.p(true)
        }
        val scope: q0_2? = p.r()
        if (scope != null) {
            // Carries paddingValues along with this activity and changed, with index 22.
            scope.d = PaddingRestartLambda(this, changed, 22, paddingValues)
        }
    }

    /** The audio picked in the compiled form's audio sheet (ComposeLambda kind 11), handed back as the result. */
    @JvmField
    val audioName: f0_2<String> = w_2.r("")

    /**
     * Starts at 0L; a separate state from durationMillis.
     */
    @JvmField
    val audioDuration: e0_2 = w_2.o(0L)

    /**
     * The only nullable text state here; it starts as null rather than "".
     */
    @JvmField
    val audioUrl: f0_2<String?> = w_2.r(null)
}
