/*
 * Single-argument callback that writes every string it receives into the value of inputValue,
 * replacing what was there before.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.f0_2
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_4_1_3_1(private val inputValue:
	f0_2<String>) : Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(value: String) {
		inputValue.value = value
	}
}
