/*
 * Zero-argument callback that calls the captured onDismiss once per invocation, with no other
 * logic.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateGenerateResultSheet_4_1_1_1(private val onDismiss:
	Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		onDismiss()
	}
}
