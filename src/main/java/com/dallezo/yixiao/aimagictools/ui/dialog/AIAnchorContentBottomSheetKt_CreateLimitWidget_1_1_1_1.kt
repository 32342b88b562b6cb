/*
 * Tap handler for one limit entry: writes list[index] into limit.intValue, then passes that stored
 * value to onLimitTap.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.d0_2
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateLimitWidget_1_1_1_1(private val
	list: ArrayList<Int>, private val index: Int, private val onLimitTap: Function1<Int,
		Unit>, private val limit: d0_2) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		limit.intValue = list[index]
		// onLimitTap runs after the write, so it sees limit already updated; list[index] throws if
		// the list has shrunk below index.
		onLimitTap(limit.intValue)
	}
}
