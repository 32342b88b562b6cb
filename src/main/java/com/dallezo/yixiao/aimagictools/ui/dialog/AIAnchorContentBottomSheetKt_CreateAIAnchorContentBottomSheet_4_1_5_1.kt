/*
 * Result callback given to doTask: stores the returned string in resultValue and then sets
 * showResult to true.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.f0_2
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_4_1_5_1(
	private val resultValue: f0_2<String>, private val showResult: f0_2<Boolean>
) : Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(result: String) {
		// The value is written before the flag, so code that checks showResult afterwards already
		// finds the new result.
		resultValue.value = result
		showResult.value = true
	}
}
