/*
 * Composable lambda that returns the J_2 built by d_2.c from three zero floats and the constant 5.
 * That call runs between composer.U with a fixed key and composer.p(false).
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import I.J_2
import I.d_2
import I.q0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.*

internal object AIAnchorContentBottomSheetKt_CreateGenerateResultSheet_3 :
	Lambda<q0_2>(2), Function2<l_2, Int, q0_2> {
	override fun invoke(`$composer`: l_2, `$changed`: Int): q0_2 {
		// The cast throws ClassCastException if the composer passed in is not a p_2.
		val composer = `$composer` as p_2
		composer.U(-288595521)
		val zero = 0f
		val insets: J_2 = d_2.c(0.0f, zero, zero, 5)
		composer.p(false)
		return insets
	}
}
