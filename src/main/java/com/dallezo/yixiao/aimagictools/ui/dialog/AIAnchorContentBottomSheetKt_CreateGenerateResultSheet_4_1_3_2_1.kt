/*
 * On invoke, reads content.value at that moment and hands it to onConfirm, so the latest text is
 * what gets passed.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.runtime.f0_2
import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateGenerateResultSheet_4_1_3_2_1(private val onConfirm:
	Function1<String, Unit>, private val content: f0_2<String>) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		onConfirm(content.value)
	}
}
