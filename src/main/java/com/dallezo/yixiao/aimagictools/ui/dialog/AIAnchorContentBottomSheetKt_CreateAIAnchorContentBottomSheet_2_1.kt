package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.f0_2
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_2_1(private val resultValue: f0_2,
														   private val showResult: f0_2) :
	Lambda<Unit>(1), Function1<String, Unit> {
	/**
	 * Stores the result before raising the show flag, so anything that reacts to the flag already
	 * finds the new text.
	 */
	override fun invoke(result: String) {
		CreateAIAnchorContentBottomSheetLambda5(resultValue, result)
		CreateAIAnchorContentBottomSheetLambda11(showResult, true)
	}
}
