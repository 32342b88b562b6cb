/*
 * Builds the image-to-video screen as composable content for an activity. renderBody holds the
 * selected image, prompt, duration, resolution and ratio as remembered states. It passes callbacks
 * that write those states into showImageToVideoSection, and passes their current values into
 * showGenerateButton, which sits in a second box aligned inside the full-screen box.
 * showImageToVideoSection, showVideoSettings and showPromptInput each keep their own remembered
 * copies of some of these values, so renderBody's states follow only what the callbacks report
 * back. Most composable methods compute change flags from their arguments, emit their layout, and
 * end by storing in scope.d a lambda built from the same arguments and the original changed value.
 * startTaskLoading turns the chosen values into extras for TaskLoadingActivity.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import A1.K_2
import E.W0_2
import E.n_2
import E.o0_2
import I.W_2
import I.c0_2
import I.d_2
import I.o_2
import I.r_2
import I.z_2
import I.c
import K.H_2
import M0.i_2
import app.ui.callbacks.ResolutionRatioSetter as A2_2
import P2.A_2
import P2.B2_2
import P2.P1_2
import P2.S_2
import P2.U_2
import P2.k2_2
import P2.n2
import app.ui.callbacks.VideoContentLambda as o2_2
import app.ui.callbacks.AIVideoStoreProvider as p2_2
import P2.q2_2
import app.ui.callbacks.VideoStateAction as r2_2
import P2.u2_2
import P2.v2_2
import app.ui.callbacks.VideoParamsReset as w2_2
import app.ui.callbacks.ResolutionSelectCallback as y2_2
import app.ui.callbacks.ImageToVideoModeSetter as z2_2
import Y3.q_2
import app.ui.b_2
import a0.t1_2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.align
import androidx.compose.runtime.L_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.*
import compose.ui.AndroidCompositionLocals_androidKt
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import app.ui.widget.LoginDialogKt
import app.ui.widget.PhotoToVideoSheetKt
import app.ui.widget.VideoDPISheetKt
import app.ui.widget.VideoDurationSheetKt
import app.ui.widget.VideoProportionSheetKt
import app.ui.widget.GradientButtonKt
import app.ui.widget.TitleBarKt
import app.ui.widget.PromptExampleListKt
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.SceneData
import m4.a_2
import m4.c_2
import m4.e_2
import m4.f_2
import o0.m_2
import task.AccountState
import modes.AITaskType as TaskType
import v0.J_2
import v0.*

class AIVideoActivity : BaseActivity() {

    // The parameterless form forwards to the JVM-named overload with currentComposer and a changed
    // value of 0.
    @Composable override fun renderContent() = renderContent(currentComposer, 0)
    // Emits no layout of its own: apart from the group start, its only effect is storing o_2(this,
    // changed, 11) in scope.d when comp.r() returns a scope.
    @JvmName("renderContentCompiled") fun renderContent(composer: l_2?, changed: Int) {
        val comp = composer as p_2
        comp.V(485467692)
        if ((changed and 1) == 0 && comp.x()) {
            comp.N()
        }
        val scope = comp.r()
        if (scope != null) {
            scope.d = o_2(this, changed, 11)
        }
    }

    @Composable override fun renderBody(paddingValues: c0_2) = renderBody(paddingValues, currentComposer, 0)
    // The outer box carries rootModifier, a background image and a column holding the title bar
    // and the input section. A second box, aligned by o0.c_2.h through the outer box's scope,
    // holds the generate button, so the button is a child of the outer box and not of the column.
    @JvmName("renderBodyCompiled") fun renderBody(paddingValues: c0_2, composer: l_2?, changed: Int) {
        val comp = composer as p_2
        comp.V(1198399998)
        // Bits 0xe describe paddingValues (4 if comp.g reports it changed, else 2) and bits 0x70
        // describe this (32 or 16), each computed only when the caller left that field 0. With
        // nothing changed, dirty is 2 | 16 = 18, and 18 and 0x5b equals 18, so the else branch can
        // be bypassed when comp.x() allows. With paddingValues changed, dirty is 20, 20 and 0x5b
        // is 16, and the else branch runs.
        var dirty = if ((changed and 0xe) == 0) {
            (if (comp.g(paddingValues)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (comp.g(this)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && comp.x()) {
            comp.N()
        } else {
            // onStart is rebuilt only when comp.g(this) reports a change or the slot is still
            // empty. It is registered through L_2.b under the constant key q_2.a, so that key
            // never differs between passes.
            val unitKey = q_2.a
            val changedThis = comp.g(this)
            var onStart = comp.H()
            val empty = k_2.a
            if (changedThis || onStart == empty) {
                onStart = A0.c_2(this, 25)
                comp.e0(onStart)
            }
            L_2.b(unitKey, onStart as c_2, comp)
            // The root view read here is captured by the tap handler C.s(25, this, view) inside
            // rootModifier.
            val view = comp.k(AndroidCompositionLocals_androidKt.f) as View
            val rememberedSource = comp.H()
            // A new interaction source is made only while the slot is empty; later passes reuse
            // the stored one.
            val interactionSource = (if (rememberedSource == empty) C.z_2.c(comp) else rememberedSource) as G.l_2
            // These five states are what showGenerateButton reads below; they start as Uri.EMPTY,
            // an empty prompt, 5, "720P" and "9:16". In this method they are written only through
            // the three callbacks built further down. showImageToVideoSection and
            // showVideoSettings start separate copies at the same values.
            var rememberedImage = comp.H()
            if (rememberedImage == empty) {
                rememberedImage = w_2.r(Uri.EMPTY)
                comp.e0(rememberedImage)
            }
            val selectedImage = rememberedImage as f0_2<Any?>
            var rememberedPrompt = comp.H()
            if (rememberedPrompt == empty) {
                rememberedPrompt = w_2.r("")
                comp.e0(rememberedPrompt)
            }
            val promptText = rememberedPrompt as f0_2<String>
            var rememberedDuration = comp.H()
            if (rememberedDuration == empty) {
                // Duration is the only state built with w_2.n rather than w_2.r; it is cast to
                // d0_2 and read as an Int through N0_2.s().
                rememberedDuration = w_2.n(5)
                comp.e0(rememberedDuration)
            }
            val duration = rememberedDuration as d0_2
            var rememberedResolution = comp.H()
            if (rememberedResolution == empty) {
                rememberedResolution = w_2.r("720P")
                comp.e0(rememberedResolution)
            }
            val resolution = rememberedResolution as f0_2<String>
            var rememberedRatio = comp.H()
            if (rememberedRatio == empty) {
                rememberedRatio = w_2.r("9:16")
                comp.e0(rememberedRatio)
            }
            val ratio = rememberedRatio as f0_2<String>
            val modifierCompanion = m_2.a
            // Full-screen black background that also reacts to taps on the root view
            val rootModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, v0.q_2.b, J_2.a),
                interactionSource, null, false, null, C.s(25, this, view), 28
            )
            val topStart = o0.c_2.a
            val boxPolicy = r_2.d(topStart, false)
            val boxHash = comp.P
            val boxLocals = comp.m()
            val boxModifier = o0.a_2.d(comp, rootModifier)
            val nodeFactory = i_2.b
            comp.X()
            if (comp.O) {
                comp.l(nodeFactory)
            } else {
                comp.h0()
            }
            val setMeasurePolicy = i_2.e
            w_2.w(comp, boxPolicy, setMeasurePolicy)
            val setLocals = i_2.d
            w_2.w(comp, boxLocals, setLocals)
            val setHash = i_2.f
            if (comp.O || comp.H() != boxHash) {
                androidx.camera.core.impl.utils.a_2.u(boxHash, comp, boxHash, setHash)
            }
            val setModifier = i_2.c
            w_2.w(comp, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Drawable 2131230936 with an empty content description is added before the column, so
            // the column lies on top of it in the box.
            b_2.f(E0.c_2.W(2131230936, comp, 0), "", null, null, K0.i_2.d, 0.0f, null, comp, 24632, 108)
            val columnModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, paddingValues.c(), 0.0f, 0.0f, 13)
            val columnPolicy = z_2.a(I.k_2.b, o0.c_2.m, comp, 0)
            val columnHash = comp.P
            val columnLocals = comp.m()
            val materializedColumn = o0.a_2.d(comp, columnModifier)
            comp.X()
            if (comp.O) {
                comp.l(nodeFactory)
            } else {
                comp.h0()
            }
            w_2.w(comp, columnPolicy, setMeasurePolicy)
            w_2.w(comp, columnLocals, setLocals)
            if (comp.O || comp.H() != columnHash) {
                androidx.camera.core.impl.utils.a_2.u(columnHash, comp, columnHash, setHash)
            }
            w_2.w(comp, materializedColumn, setModifier)
            val white = v0.q_2.e
            val titleColor = v0.q_2(white)
            // onBack is p2_2(this, 6), rebuilt only when the activity instance changes; the title
            // 图生视频 ("image to video") is drawn in white.
            val changedForBack = comp.g(this)
            var onBack = comp.H()
            if (changedForBack || onBack == empty) {
                onBack = p2_2(this, 6)
                comp.e0(onBack)
            }
            TitleBarKt.TitleBar(null, "图生视频", titleColor, null, null, null, onBack as a_2, null, comp, 432, 185)
            // Each callback is keyed on the state object it writes, so its identity stays the same
            // across passes unless comp.g reports that object as changed. A2_2 needs all three
            // setting states, so a change reported for any one of them rebuilds it.
            val changedImage = comp.g(selectedImage)
            var onImageChanged = comp.H()
            if (changedImage || onImageChanged == empty) {
                onImageChanged = W0_2(selectedImage, 15)
                comp.e0(onImageChanged)
            }
            val imageCallback = onImageChanged as c_2
            val changedPrompt = comp.g(promptText)
            var onPromptChanged = comp.H()
            if (changedPrompt || onPromptChanged == empty) {
                onPromptChanged = W0_2(promptText, 16)
                comp.e0(onPromptChanged)
            }
            val promptCallback = onPromptChanged as c_2
            val changedSettings = comp.g(duration) or comp.g(resolution) or comp.g(ratio)
            var onSettingsChanged = comp.H()
            if (changedSettings || onSettingsChanged == empty) {
                onSettingsChanged = A2_2(duration, resolution, ratio, 0)
                comp.e0(onSettingsChanged)
            }
            val settingsCallback = onSettingsChanged as f_2
            // Only the flag for this is forwarded. Shifting dirty left by 6 moves bits 0x70 into
            // 0x1c00, where showImageToVideoSection looks for it. For example, 32 becomes 2048 and
            // 16 becomes 1024, the two values that method computes itself; the three callback
            // fields arrive as 0 and are worked out there.
            showImageToVideoSection(imageCallback, promptCallback, settingsCallback, comp, (dirty shl 6) and 0x1c00)
            comp.p(true)
            // Generate button pinned to the bottom of the screen
            val bottomModifier = boxScope.align(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), o0.c_2.h)
            val bottomPolicy = r_2.d(topStart, false)
            val bottomHash = comp.P
            val bottomLocals = comp.m()
            val materializedBottom = o0.a_2.d(comp, bottomModifier)
            comp.X()
            if (comp.O) {
                comp.l(nodeFactory)
            } else {
                comp.h0()
            }
            w_2.w(comp, bottomPolicy, setMeasurePolicy)
            w_2.w(comp, bottomLocals, setLocals)
            if (comp.O || comp.H() != bottomHash) {
                androidx.camera.core.impl.utils.a_2.u(bottomHash, comp, bottomHash, setHash)
            }
            w_2.w(comp, materializedBottom, setModifier)
            // The button receives plain values read from the states at this point, not the states
            // themselves, so it works with whatever the callbacks last wrote. The changed value
            // moves the flag for this from 0x70 to 0x70000: 32 becomes 0x20000 and 16 becomes
            // 0x10000, and 8 is or-ed into the lowest field.
            showGenerateButton(
                selectedImage.getValue(),
                promptText.getValue() as String,
                (duration as N0_2).s(),
                resolution.getValue() as String,
                ratio.getValue() as String,
                comp,
                ((dirty shl 12) and 0x70000) or 8
            )
            comp.p(true)
            comp.p(true)
        }
        // scope.d gets B2_2 built from this, paddingValues and the original changed, not dirty.
        val scope = comp.r()
        if (scope != null) {
            scope.d = B2_2(this, paddingValues, changed, 0)
        }
    }

    // Fetches AIViewModel through K_2 with three p2_2 producers, lists viewModel.hotCases through
    // b_2.l using screenWidthDp from the current Configuration, and shows PhotoToVideoSheet for
    // the scene in selectedScene. This method never assigns selectedScene or showSheet directly;
    // both are handed to U_2 and q2_2, and showSheet also goes to r2_2 and A_2.
    fun CreateHotCases(onApplyCase: c_2, composer: l_2?, changed: Int) {
        val comp = composer as p_2
        comp.V(228644379)
        // Same two-field scheme as renderBody, except that onApplyCase is compared with comp.i
        // instead of comp.g. 2 | 16 = 18 again marks nothing changed under the 0x5b mask.
        var dirty = if ((changed and 0xe) == 0) {
            (if (comp.i(onApplyCase)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (comp.g(this)) 32 else 16)
        }
        if ((dirty and 0x5b) == 18 && comp.x()) {
            comp.N()
        } else {
            val factoryProducer = p2_2(this, 0)
            val viewModelLazy = K_2(AIViewModel::class, p2_2(this, 1), factoryProducer, p2_2(this, 2))
            val viewModel = viewModelLazy.value as AIViewModel
            val screenWidthDp = (comp.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
            var rememberedScene = comp.H()
            val empty = k_2.a
            if (rememberedScene == empty) {
                rememberedScene = w_2.r(null)
                comp.e0(rememberedScene)
            }
            val selectedScene = rememberedScene as f0_2<SceneData?>
            var rememberedShowSheet = comp.H()
            if (rememberedShowSheet == empty) {
                rememberedShowSheet = w_2.r(false)
                comp.e0(rememberedShowSheet)
            }
            val showSheet = rememberedShowSheet as f0_2<Boolean>
            // One listState is passed to both q2_2 and b_2.l, so both work with the same state
            // object.
            val listState = H_2.a(comp)
            // Registered with L_2.d under the constant q_2.a, so the q2_2 block is not re-keyed
            // when onApplyCase or listState change. It receives the lazy holder, not the resolved
            // model.
            L_2.d(comp, q_2.a, q2_2(this, onApplyCase, listState, viewModelLazy, selectedScene, null))
            comp.U(769431144)
            // The sheet needs both conditions: with showSheet true but selectedScene still null,
            // nothing is drawn. Its dismiss lambda r2_2(this, showSheet, 0) is keyed on showSheet
            // and this. The A_2 lambda is built fresh on each pass and also receives onApplyCase
            // and the scene.
            if (showSheet.getValue() as Boolean) {
                val scene = selectedScene.getValue() as SceneData?
                if (scene != null) {
                    val changedSheet = comp.g(showSheet) or comp.g(this)
                    var onDismiss = comp.H()
                    if (changedSheet || onDismiss == empty) {
                        onDismiss = r2_2(this, showSheet, 0)
                        comp.e0(onDismiss)
                    }
                    PhotoToVideoSheetKt.PhotoToVideoSheet(
                        scene,
                        onDismiss as a_2,
                        A_2(this, showSheet, selectedScene, onApplyCase, scene, 5),
                        comp,
                        8
                    )
                }
            }
            comp.p(false)
            val modifierCompanion = m_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 15f, 0.0f, 0.0f, 0.0f, 14
            )
            val columnPolicy = z_2.a(I.k_2.b, o0.c_2.m, comp, 0)
            val columnHash = comp.P
            val columnLocals = comp.m()
            val materializedColumn = o0.a_2.d(comp, columnModifier)
            val nodeFactory = i_2.b
            comp.X()
            if (comp.O) {
                comp.l(nodeFactory)
            } else {
                comp.h0()
            }
            w_2.w(comp, columnPolicy, i_2.e)
            w_2.w(comp, columnLocals, i_2.d)
            val setHash = i_2.f
            if (comp.O || comp.H() != columnHash) {
                androidx.camera.core.impl.utils.a_2.u(columnHash, comp, columnHash, setHash)
            }
            w_2.w(comp, materializedColumn, i_2.c)
            b_2.h(
                null, 2131231077, "热门案例",
                X0.L_2(v0.q_2.e, j0.c_2.L(16), b1.z_2.f, null, 0L, 0, 0L, 16777208), comp, 28032, 1
            )
            t1_2.b(
                "点击下方素材，查看创意描述示例", null,
                J_2.d(4288256409L), j0.c_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                comp, 3462, 0, 131058
            )
            // spacing sets both the spacer height and the value passed to I.k_2.g for the list, so
            // changing it moves both together.
            val spacing = 10f
            d_2.b(comp, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing))
            b_2.l(
                null, listState, null, false, I.k_2.g(spacing), null, null, false, null,
                U_2(viewModel.hotCases, screenWidthDp, this, selectedScene, showSheet, 4), comp, 24576, 493
            )
            comp.p(true)
        }
        val scope = comp.r()
        if (scope != null) {
            scope.d = C.D_2(this, changed, 28, onApplyCase)
        }
    }

    // Remembers its own image, prompt, duration, resolution and ratio, starting at the same
    // defaults as renderBody. It passes these, the three callbacks, the lazy AIViewModel holder
    // and dirty into the u2_2 content given to b_2.j. The caller's states learn of edits only when
    // code inside u2_2 invokes those callbacks.
    fun showImageToVideoSection(onImageChanged: c_2, onPromptChanged: c_2, onSettingsChanged: f_2, composer: l_2?, changed: Int) {
        val comp = composer as p_2
        comp.V(263379960)
        // Four change fields: onImageChanged gives 4 or 2, onPromptChanged 32 or 16,
        // onSettingsChanged 256 or 128, and this 2048 or 1024. Nothing changed gives 2 + 16 + 128
        // + 1024 = 1170, which the 0x16db mask must reproduce before the else branch can be
        // bypassed.
        var dirty = if ((changed and 0xe) == 0) {
            (if (comp.i(onImageChanged)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (comp.i(onPromptChanged)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (comp.i(onSettingsChanged)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (comp.g(this)) 2048 else 1024)
        }
        if ((dirty and 0x16db) == 1170 && comp.x()) {
            comp.N()
        } else {
            val factoryProducer = p2_2(this, 3)
            val viewModelLazy = K_2(AIViewModel::class, p2_2(this, 4), factoryProducer, p2_2(this, 5))
            var rememberedDuration = comp.H()
            val empty = k_2.a
            if (rememberedDuration == empty) {
                rememberedDuration = w_2.n(5)
                comp.e0(rememberedDuration)
            }
            val duration = rememberedDuration as d0_2
            var rememberedResolution = comp.H()
            if (rememberedResolution == empty) {
                rememberedResolution = w_2.r("720P")
                comp.e0(rememberedResolution)
            }
            val resolution = rememberedResolution as f0_2<String>
            var rememberedRatio = comp.H()
            if (rememberedRatio == empty) {
                rememberedRatio = w_2.r("9:16")
                comp.e0(rememberedRatio)
            }
            val ratio = rememberedRatio as f0_2<String>
            var rememberedImage = comp.H()
            if (rememberedImage == empty) {
                rememberedImage = w_2.r(Uri.EMPTY)
                comp.e0(rememberedImage)
            }
            val selectedImage = rememberedImage as f0_2<Any?>
            var rememberedPrompt = comp.H()
            if (rememberedPrompt == empty) {
                rememberedPrompt = w_2.r("")
                comp.e0(rememberedPrompt)
            }
            val promptText = rememberedPrompt as f0_2<String>
            b_2.j(
                androidx.compose.foundation.layout.c_2.c, null, null, false, null, null, null, false, null,
                u2_2(this, selectedImage, onImageChanged, promptText, onPromptChanged, dirty, duration, resolution, ratio, onSettingsChanged, viewModelLazy),
                comp, 6, 510
            )
        }
        val scope = comp.r()
        if (scope != null) {
            // The restart lambda D.s gets the same four values plus the original changed and the
            // selector 3.
            scope.d = D.s(this as Any, onImageChanged as Any, onPromptChanged as Any, onSettingsChanged as Any, changed, 3)
        }
    }

    // Computes no change flags and always emits its content. image is shown by b_2.e at size 130.
    // The b_2.e callback is W_2(onImageChanged, 5), rebuilt only when onImageChanged changes.
    fun showImagePicker(image: Any, onImageChanged: c_2, composer: l_2?, changed: Int) {
        val comp = composer as p_2
        comp.V(-130147058)
        val modifierCompanion = m_2.a
        val cardSize = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.k(modifierCompanion, 15f, 20f), 1.0f),
            200f
        )
        // Every shape argument in cardModifier is Q.e_2.a(cornerRadius), so changing 12f changes
        // all three together.
        val background = J_2.d(4280098077L)
        val cornerRadius = 12f
        val cardModifier = j.a_2.g(
            a.a_2.r(
                androidx.compose.foundation.a_2.b(cardSize, background, Q.e_2.a(cornerRadius)), 0.5f,
                J_2.d(4282596685L), Q.e_2.a(cornerRadius)
            ),
            Q.e_2.a(cornerRadius)
        )
        val boxPolicy = r_2.d(o0.c_2.e, false)
        val boxHash = comp.P
        val boxLocals = comp.m()
        val materializedBox = o0.a_2.d(comp, cardModifier)
        val nodeFactory = i_2.b
        comp.X()
        if (comp.O) {
            comp.l(nodeFactory)
        } else {
            comp.h0()
        }
        val setMeasurePolicy = i_2.e
        w_2.w(comp, boxPolicy, setMeasurePolicy)
        val setLocals = i_2.d
        w_2.w(comp, boxLocals, setLocals)
        val setHash = i_2.f
        if (comp.O || comp.H() != boxHash) {
            androidx.camera.core.impl.utils.a_2.u(boxHash, comp, boxHash, setHash)
        }
        val setModifier = i_2.c
        w_2.w(comp, materializedBox, setModifier)
        // Drawable 2131231158 is drawn with K0.i_2.g as its scale argument; the centred column is
        // added after it, so it lies on top.
        val uploadArea = E0.c_2.W(2131231158, comp, 0)
        val crop = K0.i_2.g
        b_2.f(uploadArea, null, androidx.compose.foundation.layout.c_2.c, null, crop, 0.0f, null, comp, 25016, 104)
        val centerHorizontally = o0.c_2.n
        val columnPolicy = z_2.a(I.k_2.b, centerHorizontally, comp, 48)
        val columnHash = comp.P
        val columnLocals = comp.m()
        val materializedColumn = o0.a_2.d(comp, modifierCompanion)
        comp.X()
        if (comp.O) {
            comp.l(nodeFactory)
        } else {
            comp.h0()
        }
        w_2.w(comp, columnPolicy, setMeasurePolicy)
        w_2.w(comp, columnLocals, setLocals)
        if (comp.O || comp.H() != columnHash) {
            androidx.camera.core.impl.utils.a_2.u(columnHash, comp, columnHash, setHash)
        }
        w_2.w(comp, materializedColumn, setModifier)
        val previewSize = 130f
        val changedCallback = comp.g(onImageChanged)
        var onPicked = comp.H()
        if (changedCallback || onPicked == k_2.a) {
            onPicked = W_2(onImageChanged, 5)
            comp.e0(onPicked)
        }
        b_2.e(image, previewSize, null, onPicked as c_2, comp, 56, 4)
        d_2.b(comp, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 10f))
        val hintSize = j0.c_2.L(11)
        // Hint text listing the accepted formats and a 10MB per-file size; this method only
        // displays it.
        t1_2.b(
            "支持格式：JPG，JPEG，PNG，每个文件最大10MB",
            null, J_2.d(4288256409L), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 3462,
            0, 131058
        )
        comp.p(true)
        comp.p(true)
        val scope = comp.r()
        if (scope != null) {
            scope.d = D.p_2(this, image, onImageChanged, changed, 9)
        }
    }

    // Keeps its own states for the three values and for whether each picker sheet is open, plus a
    // list of label strings, and hands onSettingsChanged to v2_2 with the three states. taskType
    // is fixed to ImageToVideoSingle and occupies the first change field.
    fun showVideoSettings(onSettingsChanged: f_2, composer: l_2?, changed: Int) {
        val taskType = TaskType.ImageToVideoSingle
        val comp = composer as p_2
        comp.V(-1882717853)
        // Fields: taskType gives 4 or 2, onSettingsChanged 32 or 16, and this 256 or 128. Nothing
        // changed gives 2 + 16 + 128 = 146, matching the 0x2db test.
        var dirty = if ((changed and 0xe) == 0) {
            (if (comp.g(taskType)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (comp.i(onSettingsChanged)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (comp.g(this)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && comp.x()) {
            comp.N()
        } else {
            val context = comp.k(AndroidCompositionLocals_androidKt.b) as Context
            var rememberedDuration = comp.H()
            val empty = k_2.a
            if (rememberedDuration == empty) {
                rememberedDuration = w_2.n(5)
                comp.e0(rememberedDuration)
            }
            val duration = rememberedDuration as d0_2
            var rememberedResolution = comp.H()
            if (rememberedResolution == empty) {
                rememberedResolution = w_2.r("720P")
                comp.e0(rememberedResolution)
            }
            val resolution = rememberedResolution as f0_2<String>
            var rememberedRatio = comp.H()
            if (rememberedRatio == empty) {
                rememberedRatio = w_2.r("9:16")
                comp.e0(rememberedRatio)
            }
            val ratio = rememberedRatio as f0_2<String>
            // Each sheet has its own flag, starting false. All three flags go to o0_2 for the
            // grid, and each one guards one sheet below.
            var rememberedDurationSheet = comp.H()
            if (rememberedDurationSheet == empty) {
                rememberedDurationSheet = w_2.r(false)
                comp.e0(rememberedDurationSheet)
            }
            val showDurationSheet = rememberedDurationSheet as f0_2<Boolean>
            var rememberedResolutionSheet = comp.H()
            if (rememberedResolutionSheet == empty) {
                rememberedResolutionSheet = w_2.r(false)
                comp.e0(rememberedResolutionSheet)
            }
            val showResolutionSheet = rememberedResolutionSheet as f0_2<Boolean>
            var rememberedRatioSheet = comp.H()
            if (rememberedRatioSheet == empty) {
                rememberedRatioSheet = w_2.r(false)
                comp.e0(rememberedRatioSheet)
            }
            val showRatioSheet = rememberedRatioSheet as f0_2<Boolean>
            // A snapshot state list, built once, the first time the slot is empty, from the initial
            // values. With the defaults that is "视频时长：5秒", "分辨率：720P", "视频比例：9:16". Later
            // changes to duration, resolution or ratio do not rebuild it here; the handlers that
            // receive `labels` are given it along with those states.
            var rememberedLabels = comp.H()
            if (rememberedLabels == empty) {
                rememberedLabels = androidx.compose.runtime.mutableStateListOf(
                    *arrayOf(
                        "视频时长：" + (duration as N0_2).s() + "秒",
                        "分辨率：" + (resolution.getValue() as String),
                        "视频比例：" + (ratio.getValue() as String)
                    )
                )
                comp.e0(rememberedLabels)
            }
            @Suppress("UNCHECKED_CAST")
            val labels = rememberedLabels as MutableList<String>
            val durationState = duration as N0_2
            val currentDuration = durationState.s()
            val currentResolution = resolution.getValue() as String
            val currentRatio = ratio.getValue() as String
            // onValuesChanged (v2_2, holding onSettingsChanged and the three states) is rebuilt
            // when comp.g reports a change in any of the four keys. L_2.e receives the three
            // current values as its keys, so a new duration, resolution or ratio gives different
            // keys on the next pass.
            val keys = arrayOf<Any>(onSettingsChanged, duration, resolution, ratio)
            var keysChanged = false
            for (index in 0 until 4) {
                keysChanged = keysChanged or comp.g(keys[index])
            }
            var onValuesChanged = comp.H()
            if (keysChanged || onValuesChanged == empty) {
                onValuesChanged = v2_2(onSettingsChanged, duration, resolution, ratio, null)
                comp.e0(onValuesChanged)
            }
            L_2.e(currentDuration, currentResolution, currentRatio, onValuesChanged as e_2, comp)
            // updateLabels is built on every pass rather than remembered. It is registered under
            // taskType, a constant, so the key L_2.d sees never differs between passes.
            val updateLabels = w2_2(labels, duration, resolution, ratio, null)
            // The taskType bits of dirty, 4 or 2, are passed on as the change flags of
            // VideoProportionSheet, whose first argument is the same taskType.
            val taskTypeChanged = dirty and 0xe
            L_2.d(comp, taskType, updateLabels)
            val modifierCompanion = m_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 15f, 0.0f, 0.0f, 0.0f, 14)
            val columnPolicy = z_2.a(I.k_2.b, o0.c_2.m, comp, 0)
            val columnHash = comp.P
            val columnLocals = comp.m()
            val materializedColumn = o0.a_2.d(comp, columnModifier)
            val nodeFactory = i_2.b
            comp.X()
            if (comp.O) {
                comp.l(nodeFactory)
            } else {
                comp.h0()
            }
            w_2.w(comp, columnPolicy, i_2.e)
            w_2.w(comp, columnLocals, i_2.d)
            val setHash = i_2.f
            if (comp.O || comp.H() != columnHash) {
                androidx.camera.core.impl.utils.a_2.u(columnHash, comp, columnHash, setHash)
            }
            w_2.w(comp, materializedColumn, i_2.c)
            b_2.g(
                null, 2131230876, "视频设置",
                X0.L_2(v0.q_2.e, j0.c_2.L(14), b1.z_2.f, null, 0L, 0, 0L, 16777208), null, null, comp, 28032, 97
            )
            d_2.b(comp, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 10f))
            // One-column grid 42 high with a spacing of 20. Each cell comes from o0_2, which
            // receives labels and the three sheet flags, and the sheets below open according to
            // those same flags.
            val gridCells = L.a_2(1)
            val gridModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 42f)
            a.a_2.k(
                196656, 0, 988, null, null, I.k_2.g(20f), null, null, gridCells, null, comp,
                o0_2(labels, showDurationSheet, this, showResolutionSheet, showRatioSheet), gridModifier, false, false
            )
            // Closes the settings column and opens the duration sheet group
            if (C.z_2.h(comp, true, -1594766887, showDurationSheet) as Boolean) {
                // The duration sheet gets the current value and the literal bounds 5 and 10. n_2
                // receives context, duration, the sheet flag, resolution, this and the same labels
                // list that the grid shows.
                val durationValue = durationState.s()
                val onDurationChange = n_2(context, duration, showDurationSheet, resolution, this, labels)
                val changedSheet = comp.g(showDurationSheet) or comp.g(this)
                var onDismiss = comp.H()
                if (changedSheet || onDismiss == empty) {
                    onDismiss = r2_2(this, showDurationSheet, 1)
                    comp.e0(onDismiss)
                }
                VideoDurationSheetKt.VideoDurationSheet(durationValue, 5, 10, onDurationChange, onDismiss as a_2, comp, 0, 0)
            }
            // Resolution follows the duration pattern using y2_2. The dismiss lambdas r2_2 use
            // selectors 1, 2 and 3 for the three sheets, and each is keyed on its own flag and
            // this.
            if (C.z_2.h(comp, false, -1594765581, showResolutionSheet) as Boolean) {
                val resolutionValue = resolution.getValue() as String
                val onResolutionChange = y2_2(context, duration, showResolutionSheet, resolution, this, labels)
                val changedSheet = comp.g(showResolutionSheet) or comp.g(this)
                var onDismiss = comp.H()
                if (changedSheet || onDismiss == empty) {
                    onDismiss = r2_2(this, showResolutionSheet, 2)
                    comp.e0(onDismiss)
                }
                VideoDPISheetKt.VideoDPISheet(resolutionValue, null, onResolutionChange, onDismiss as a_2, comp, 0, 2)
            }
            comp.p(false)
            // The ratio sheet also receives taskType. Unlike the other two handlers, its handler
            // y2_2(this, labels, showRatioSheet, ratio) does not get context or duration.
            if (showRatioSheet.getValue() as Boolean) {
                val ratioValue = ratio.getValue() as String
                val onRatioChange = y2_2(this, labels, showRatioSheet, ratio)
                val changedSheet = comp.g(showRatioSheet) or comp.g(this)
                var onDismiss = comp.H()
                if (changedSheet || onDismiss == empty) {
                    onDismiss = r2_2(this, showRatioSheet, 3)
                    comp.e0(onDismiss)
                }
                VideoProportionSheetKt.VideoProportionSheet(taskType, ratioValue, null, onRatioChange, onDismiss as a_2, comp, taskTypeChanged, 4)
            }
        }
        val scope = comp.r()
        if (scope != null) {
            scope.d = C.D_2(this, onSettingsChanged, changed)
        }
    }

    // promptExamples is taken from model.promptExamples only while the slot is empty, so a
    // different list assigned to that property later is not seen here. promptText is re-created
    // whenever the prompt argument differs, so local edits are replaced by the caller's value when
    // it passes a new one.
    fun showPromptInput(model: AIViewModel, prompt: String, onPromptChanged: c_2, composer: l_2?, changed: Int) {
        val taskType = TaskType.ImageToVideoSingle
        val comp = composer as p_2
        comp.V(1717436759)
        var rememberedExamples = comp.H()
        val empty = k_2.a
        if (rememberedExamples == empty) {
            rememberedExamples = model.promptExamples
            comp.e0(rememberedExamples)
        }
        @Suppress("UNCHECKED_CAST")
        val promptExamples = rememberedExamples as List<String>
        val promptChanged = comp.g(prompt)
        var rememberedPrompt = comp.H()
        if (promptChanged || rememberedPrompt == empty) {
            rememberedPrompt = w_2.r(prompt)
            comp.e0(rememberedPrompt)
        }
        val promptText = rememberedPrompt as f0_2<String>
        // Registered under the constant taskType with z2_2(model), so its key stays the same
        // across passes.
        L_2.d(comp, taskType, z2_2(model, null))
        val modifierCompanion = m_2.a
        val horizontalPadding = 15f
        val columnModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, horizontalPadding, 0.0f, 2)
        val columnPolicy = z_2.a(I.k_2.b, o0.c_2.m, comp, 0)
        val columnHash = comp.P
        val columnLocals = comp.m()
        val materializedColumn = o0.a_2.d(comp, columnModifier)
        val nodeFactory = i_2.b
        comp.X()
        if (comp.O) {
            comp.l(nodeFactory)
        } else {
            comp.h0()
        }
        w_2.w(comp, columnPolicy, i_2.e)
        w_2.w(comp, columnLocals, i_2.d)
        val setHash = i_2.f
        if (comp.O || comp.H() != columnHash) {
            androidx.camera.core.impl.utils.a_2.u(columnHash, comp, columnHash, setHash)
        }
        w_2.w(comp, materializedColumn, i_2.c)
        val white = v0.q_2.e
        b_2.g(
            null, 2131230874, "提示词描述",
            X0.L_2(white, j0.c_2.L(14), b1.z_2.f, null, 0L, 0, 0L, 16777208), null, null, comp, 28032, 97
        )
        t1_2.b(
            "请根据您想要生成的画面和动作进行描述",
            null, J_2.d(4288256409L), j0.c_2.L(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, comp, 3462, 0, 131058
        )
        d_2.b(comp, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 10f))
        val promptValue = promptText.getValue() as String
        val inputStyle = X0.L_2(white, j0.c_2.L(12), null, null, 0L, 0, j0.c_2.L(20), 16646140)
        // The limit is passed to the text field b_2.q. Typing and example selection both go
        // through S_2(onPromptChanged, promptText, k), with selector 5 for the field and 6 for
        // PromptExampleList. Each is rebuilt when either the state or the callback changes.
        val maxLength: Int = 1500
        val changedInput = comp.g(promptText) or comp.g(onPromptChanged)
        var onValueChange = comp.H()
        if (changedInput || onValueChange == empty) {
            onValueChange = S_2(onPromptChanged, promptText, 5)
            comp.e0(onValueChange)
        }
        b_2.q(
            promptValue, inputStyle,
            "例如：一只蓬松的橙色猫在有迪斯科灯光的彩色房间里精力充沛地跳舞",
            null, maxLength, onValueChange as c_2, comp, 25008, 8
        )
        // This spacer reuses horizontalPadding, 15, as its size.
        d_2.b(comp, androidx.compose.foundation.layout.c_2.c(modifierCompanion, horizontalPadding))
        val changedExample = comp.g(promptText) or comp.g(onPromptChanged)
        var onExampleSelected = comp.H()
        if (changedExample || onExampleSelected == empty) {
            onExampleSelected = S_2(onPromptChanged, promptText, 6)
            comp.e0(onExampleSelected)
        }
        PromptExampleListKt.PromptExampleList(promptExamples, onExampleSelected as c_2, comp, 8)
        comp.p(true)
        val scope = comp.r()
        if (scope != null) {
            scope.d = D.s(this, model, prompt, onPromptChanged, changed)
        }
    }

    // Holds a login dialog toggled by showLoginDialog, an L_2.d block keyed on the account state,
    // the gradient 开始生成 ("start generating") button and b_2.c below it. The click handler n2
    // receives accountState, the prompt, context, image, this, showLoginDialog and the three
    // settings.
    fun showGenerateButton(
        image: Any?,
        prompt: String,
        duration: Int,
        resolution: String,
        ratio: String,
        composer: l_2?,
        changed: Int,
    ) {
        val comp = composer as p_2
        comp.V(-481091223)
        val context = comp.k(AndroidCompositionLocals_androidKt.b) as Context
        // accountState is an Int (it is assigned to stateKey: Int) and is read once per pass. It
        // is the key of the L_2.d block below, so k2_2 is tied to its current value.
        val accountState = AccountState.current()
        var rememberedShowDialog = comp.H()
        val empty = k_2.a
        if (rememberedShowDialog == empty) {
            rememberedShowDialog = w_2.r(false)
            comp.e0(rememberedShowDialog)
        }
        val showLoginDialog = rememberedShowDialog as f0_2<Boolean>
        comp.U(165896180)
        // The dialog is drawn only while the flag is true, with P1_2(showLoginDialog, 4) as its
        // dismiss action. The flag shift brings the field for this, which renderBody placed at
        // 0x70000, down to 0xe: 0x20000 shr 15 is 4 and 0x10000 shr 15 is 2, matching this as
        // CreateLoginDialog's first argument. 0x30 is or-ed in for the second argument.
        if (showLoginDialog.getValue() as Boolean) {
            val changedDialog = comp.g(showLoginDialog)
            var onDismiss = comp.H()
            if (changedDialog || onDismiss == empty) {
                onDismiss = P1_2(showLoginDialog, 4)
                comp.e0(onDismiss)
            }
            LoginDialogKt.CreateLoginDialog(this, "video_gen", onDismiss as a_2, comp, ((changed shr 15) and 0xe) or 0x30, 0)
        }
        comp.p(false)
        val stateKey: Int = accountState
        val changedState = comp.g(accountState) or comp.g(showLoginDialog)
        var onStateChanged = comp.H()
        if (changedState || onStateChanged == empty) {
            onStateChanged = k2_2(accountState, showLoginDialog, null)
            comp.e0(onStateChanged)
        }
        L_2.d(comp, stateKey, onStateChanged as e_2)
        val modifierCompanion = m_2.a
        val columnModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
        val columnPolicy = z_2.a(I.k_2.b, o0.c_2.m, comp, 0)
        val columnHash = comp.P
        val columnLocals = comp.m()
        val materializedColumn = o0.a_2.d(comp, columnModifier)
        val nodeFactory = i_2.b
        comp.X()
        if (comp.O) {
            comp.l(nodeFactory)
        } else {
            comp.h0()
        }
        w_2.w(comp, columnPolicy, i_2.e)
        w_2.w(comp, columnLocals, i_2.d)
        val setHash = i_2.f
        if (comp.O || comp.H() != columnHash) {
            androidx.camera.core.impl.utils.a_2.u(columnHash, comp, columnHash, setHash)
        }
        w_2.w(comp, materializedColumn, i_2.c)
        val spacing = 10f
        d_2.b(comp, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing))
        val textColor = v0.q_2.b
        val startColor = J_2.d(4286762232L)
        val middleColor = J_2.d(4294967295L)
        val endColor = J_2.d(4290689279L)
        val gradientColors = arrayOf(v0.q_2(startColor), v0.q_2(middleColor), v0.q_2(endColor))
        // The three colours are passed in order through Z3.p_2.r0 to build the brush; the label is
        // drawn in v0.q_2.b.
        val gradientBrush = androidx.lifecycle.f0_2.k(Z3.p_2.r0(*gradientColors), 0.0f, 14)
        GradientButtonKt.GradientButton(
            androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 50f), 15f, 0.0f, 2),
            "开始生成", gradientBrush, 12f, textColor, 0L, null, null, 0L,
            n2(accountState, prompt, context, image, this, showLoginDialog, duration, resolution, ratio, 0), comp, 28086, 480
        )
        val centerHorizontally = o0.c_2.n
        b_2.c(
            androidx.compose.foundation.layout.a_2.n(HorizontalAlignElement(centerHorizontally), 0.0f, spacing, 0.0f, 0.0f, 13),
            comp, 0, 0
        )
        d_2.b(comp, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing))
        comp.p(true)
        val scope = comp.r()
        if (scope != null) {
            scope.d = o2_2(this, image, prompt, duration, resolution, ratio, changed, 0)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * The image URL is wrapped in a one-element array under image_list, task_type and
         * func_type are fixed strings, and task_id is an empty string. Whatever reads these extras
         * must use the same key names.
         */
        @JvmStatic
        fun startTaskLoading(
            activity: AIVideoActivity,
            prompt: String,
            imageUrl: String,
            duration: Int,
            resolution: String,
            ratio: String
        ) {
            val intent = Intent(
                activity,
                TaskLoadingActivity::class.java
            )
            intent.putExtra("prompt", prompt)
            intent.putExtra("image_list", arrayOf(imageUrl))
            intent.putExtra("video_duration", duration)
            intent.putExtra("video_resolution", resolution)
            intent.putExtra("video_ratio", ratio)
            intent.putExtra("task_id", "")
            intent.putExtra("task_type", "ImageToVideoSingle")
            intent.putExtra("func_type", "wanImg2VideoAn")
            activity.startActivity(intent)
        }
    }

    /** Compiled-form member (ActivityActionLambda3 sets it as a sheet or dialog opens): the source form draws no mask, so only the value is kept. */
    @JvmField val maskVisible = androidx.compose.runtime.mutableStateOf(false)

    // The only place in this class that writes maskVisible, which starts as false.
    fun setMaskVisible(visible: Boolean) {
        maskVisible.value = visible
    }
}
