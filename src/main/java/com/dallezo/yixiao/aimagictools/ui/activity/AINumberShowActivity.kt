/*
 * Draws a video preview screen: a title bar, a player surface shaped by an aspect-ratio state, and
 * a gradient start button, inside a column offset by paddingValues.c(). renderBody gets an
 * ExoPlayer from PlayerHelper and stores mainViewModel.videoList on the first pass. It runs two
 * effects: one keyed on a fixed object with this activity, and one keyed on the list size that
 * receives the list, the player and the ratio state. That same ratio state is read when the
 * player's modifier is built.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.render.PaddingRestartLambda

import I.A_2
import I.c0_2
import I.d_2
import I.o_2
import I.z_2
import I.c

import M0.C_2
import M0.h_2
import M0.i_2

import app.ui.callbacks.PlayerListEffect
import app.ui.callbacks.ShowActivityNavigator as ShowActivityAction
import app.ui.callbacks.NumberShowLoader as ShowActivityEffect

import Q.e_2

import app.ui.lambda.PlayerHelper

import app.ui.widget.GradientButtonKt
import app.ui.widget.TitleBarKt

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.L_2
import androidx.compose.runtime.Y
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.*
import androidx.lifecycle.f0_2
import androidx.media3.exoplayer.ExoPlayer
import compose.media3.PlayerSurfaceKt

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

import v0.B_2
import v0.J_2
import v0.q_2
import v0.*

/**
 * Shows a video preview and a start button. Unlike AINumberRecordingActivity, this screen calls
 * setStatusBarStyle with true.
 */
class AINumberShowActivity : BaseActivity() {

    // Created with the activity, so each instance has its own model; only videoList is read, and
    // only on the first pass.
    @JvmField
    val mainViewModel: MainViewModel = MainViewModel()

    @Composable override fun renderContent() = renderContent(currentComposer, 0)
    // Draws no layout; a returned scope gets o_2 with this activity, changed and 9.
    @JvmName("renderContentCompiled") fun renderContent(composer: l_2, changed: Int) {
        val p = composer as p_2
        p.V(-521331174)
        if ((changed and 1) == 0 && p.x()) {
            p.N()
        }
        val scope: q0_2? = p.r()
        if (scope != null) {
            scope.d = o_2(this, changed, 9)
        }
    }

    @Composable override fun renderBody(paddingValues: c0_2) = renderBody(paddingValues, currentComposer, 0)
    @JvmName("renderBodyCompiled") fun renderBody(paddingValues: c0_2, composer: l_2, changed: Int) {
        val p = composer as p_2
        p.V(-1956086932)
        val dirtyPadding = if ((changed and 0xe) == 0) {
            (if (p.g(paddingValues)) 4 else 2) or changed
        } else {
            changed
        }
        // Same flag scheme as the recording screen: 2 or 32 = 34 gives 34 and 0x5b = 2, not 18, so
        // the body runs.
        val dirty = if ((changed and 0x70) == 0) dirtyPadding or (if (p.g(this)) 32 else 16) else dirtyPadding
        if ((dirty and 0x5b) == 18 && p.x()) {
            p.N()
        } else {
            val background = q_2.b
            setStatusBarStyle(true, J_2.E(background))
            // rememberPlayer gets DEFAULT_SOURCE, 0 and 0.0f with 13; the same player goes to the
            // list effect and to PlayerSurface.
            val player: ExoPlayer = PlayerHelper.rememberPlayer(null, PlayerHelper.DEFAULT_SOURCE, 0, 0.0f, p, 13)
            var cachedList = p.H()
            val empty: Y = k_2.a
            if (cachedList === empty) {
                cachedList = mainViewModel.videoList
                p.e0(cachedList)
            }
            val list = cachedList as List<*>
            var cachedRatio = p.H()
            if (cachedRatio === empty) {
                // Starts at 0.5625f; read through s() when the player's modifier is built.
                cachedRatio = w_2.m(0.5625f)
                p.e0(cachedRatio)
            }
            val aspectRatio = cachedRatio as androidx.compose.runtime.c0_2
            L_2.d(p, Y3.q_2.a, ShowActivityEffect(this, null))
            // Keyed on list.size, so the key changes only when the list's length does, not when
            // items change at the same length.
            L_2.d(p, list.size, PlayerListEffect(list, player, aspectRatio, null))
            val modifier = o0.m_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                a_2.b(c_2.c, background, J_2.a), 0.0f, paddingValues.c(), 0.0f, 0.0f, 13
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
            // ShowActivityAction objects here and on the button are created anew on each pass,
            // index 0 for back and 1 for start.
            TitleBarKt.TitleBar(
                null, "123\u53e3\u64ad\u6570\u5b57\u4eba", q_2(q_2.e), null, null, null,
                ShowActivityAction(this, 0), null, p, 432, 185
            )
            // Applies 30f and 10f, then 1.0f, then the current ratio from aspectRatio.
            val playerModifier = androidx.compose.foundation.layout.a_2.c(
                c_2.b(androidx.compose.foundation.layout.a_2.k(modifier, 30f, 10f), 1.0f),
                aspectRatio.s()
            )
            // 20f is both the clip corner size and the height of the spacer below the player.
            val corner = 20f
            PlayerSurfaceKt.PlayerSurface(player, j.a_2.g(playerModifier, e_2.a(corner)), 0, p, 8, 4)
            d_2.b(p, c_2.c(modifier, corner))
            val colors = arrayOf(
                q_2(J_2.d(4286762232L)),
                q_2(J_2.d(4294967295L)),
                q_2(J_2.d(4290689279L))
            )
            val brush: B_2 = f0_2.k(Z3.p_2.r0(*colors), 0.0f, 14)
            // Corner 0.0f here, where the recording screen's button passes 12f.
            GradientButtonKt.GradientButton(
                c_2.c(c_2.b(androidx.compose.foundation.layout.a_2.l(modifier, 15f, 0.0f, 2), 1.0f), 50f),
                "开始制作", brush, 0.0f, background, 0L, null, null, 0L, ShowActivityAction(this, 1), p, 25014, 488
            )
            p.p(true)
        }
        val scope: q0_2? = p.r()
        if (scope != null) {
            // Index 23 here; the recording screen's renderBody uses 22.
            scope.d = PaddingRestartLambda(this, changed, 23, paddingValues)
        }
    }
}
