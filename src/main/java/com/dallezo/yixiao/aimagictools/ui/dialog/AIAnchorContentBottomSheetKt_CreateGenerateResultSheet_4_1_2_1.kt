/*
 * Text-change callback: every string passed in replaces the value held in content, with no
 * filtering or trimming.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.f0_2
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateGenerateResultSheet_4_1_2_1(private val content:
	f0_2<String>) : Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(value: String) {
		content.value = value
	}
}
