/*
 * When invoked, takes the current input text and limit and starts doTask with the activity. It
 * also passes a callback that records the returned result and sets showResult to true.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_4_1_5(private val activity:
	BaseActivity, private val inputValue: f0_2<String>, private val limit: d0_2, private val resultValue: f0_2<String>,
		  private val showResult: f0_2<Boolean>) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		// Both values are read at call time; the String and Int passed are fixed here, so later
		// edits to inputValue or limit do not change this call.
		doTask(activity, inputValue.value,
			limit.intValue,
			AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_4_1_5_1(resultValue, showResult))
	}
}
