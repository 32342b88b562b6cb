/*
 * Item content lambda for a list of limits. For the entry at index, it chooses a colour pair by
 * whether that entry equals limit.intValue and builds a modifier with a tap callback that selects
 * the entry. It then emits a box node through the composer and draws a label made from the entry.
 * Before any of this, the $changed bits decide whether the call can return early.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import I.r_2
import K0.K_2
import L.j_2
import M0.C_2
import a0.t1_2
import androidx.compose.runtime.*
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.lifecycle.f0_2
import kotlin.jvm.internal.Lambda
import v0.J_2
import v0.e

internal class AIAnchorContentBottomSheetKt_CreateLimitWidget_1_1_1(private val list: ArrayList<Int>,
	private val limit: d0_2, private val onLimitTap: Function1<Int, Unit>
) : Lambda<Unit>(4), Function4<j_2, Int, l_2, Int, Unit> {
	override fun invoke(`$this$items`: j_2, index: Int, composerArg: l_2, changedArg: Int) {
		val `$composer` = composerArg
		val `$changed` = changedArg
		// skip when the index is unchanged and the composer allows skipping
		val dirty = if ((`$changed` and 0x70) == 0) {
			// When bits 0x70 are clear, this ORs in 32 if composer.e(index) is true and 16
			// otherwise; e.g. $changed 0 gives dirty 32 or 16.
			`$changed` or (if ((`$composer` as p_2).e(index)) 32 else 16)
		} else {
			`$changed`
		}
		// Mask 0x2d1 keeps bits 1, 16, 64, 128 and 512, and only a result of 144 (128+16) reaches
		// the early-return check. For example, $changed 144 passes, while dirty 32 does not.
		if ((dirty and 0x2d1) == 144) {
			val skipComposer = `$composer` as p_2
			if (skipComposer.x()) {
				// This return leaves before the closing composer.p(true) below, so that call runs
				// only on the full path.
				skipComposer.N()
				return
			}
		}
		val selected: Int = limit.intValue
		val colors: List<v0.q_2>
		// The selected entry gets two different colour values, while every other entry gets the
		// same value twice. list[index] throws if index is outside the list.
		if (list[index] == selected) {
			colors = listOf(J_2.d(4285518071L), J_2.d(4290428925L))
		} else {
			colors = listOf(J_2.d(4282596685L), J_2.d(4282596685L))
		}
		// The tap callback captures the index, not the entry, and reads list[index] only when it
		// is tapped.
		val mod: o0.p_2 = androidx.compose.foundation.a_2.e(
			a.a_2.s(
				androidx.compose.foundation.layout.c_2.c(
					androidx.compose.foundation.layout.c_2.k(o0.m_2.a, 70f), 28f),
				1f, f0_2.p(colors), Q.e_2.a(6)), false, null,
			AIAnchorContentBottomSheetKt_CreateLimitWidget_1_1_1_1(list, index, onLimitTap, limit), 7)
		val alignment: o0.h_2 = o0.c_2.e
		val measurePolicy: K_2 = r_2.d(alignment, false)
		val composer = `$composer` as p_2
		val compositeKeyHash: Int = composer.P
		val localMap: k0_2 = composer.m()
		val materialized: o0.p_2 = o0.a_2.d(`$composer`, mod)
		val constructor: C_2 = M0.i_2.b
		// emit the box layout node
		composer.X()
		// composer.O chooses between l(constructor) and h0(). The same flag, or H() differing from
		// compositeKeyHash, also triggers the u call below.
		if (composer.O) {
			composer.l(constructor)
		} else {
			composer.h0()
		}
		w_2.w(`$composer`, measurePolicy, M0.i_2.e)
		w_2.w(`$composer`, localMap, M0.i_2.d)
		val setCompositeKeyHash: M0.h_2 = M0.i_2.f
		if (composer.O || composer.H() != compositeKeyHash) {
			androidx.camera.core.impl.utils.a_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
		}
		w_2.w(`$composer`, materialized, M0.i_2.c)
		// The label is "< " plus the entry plus a one-character suffix; e.g. entry 200 gives "<
		// 200" followed by that character.
		t1_2.b("< " + list[index] + "\u5b57", null, v0.q_2.e, j0.c_2.L(12), null, null, null,
			0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 3456, 0, 131058)
		composer.p(true)
	}
}
