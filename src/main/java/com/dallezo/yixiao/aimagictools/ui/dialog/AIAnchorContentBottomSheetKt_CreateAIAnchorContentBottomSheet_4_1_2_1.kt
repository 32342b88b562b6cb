/*
 * Zero-argument callback whose only job is to run the captured onDismiss each time it is invoked.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import kotlin.jvm.internal.Lambda

internal class AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_4_1_2_1(private val onDismiss:
	Function0<Unit>) : Lambda<Unit>(0), Function0<Unit> {
	override fun invoke() {
		onDismiss()
	}
}
