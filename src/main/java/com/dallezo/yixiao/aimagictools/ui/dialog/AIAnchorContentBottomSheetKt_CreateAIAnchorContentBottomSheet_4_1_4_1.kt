/*
 * Receives an Int and stores it as the intValue of limit, without any range check.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.d0_2
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_4_1_4_1(private val limit:
	d0_2) : Lambda<Unit>(1), Function1<Int, Unit> {
	override fun invoke(value: Int) {
		limit.intValue = value
	}
}
