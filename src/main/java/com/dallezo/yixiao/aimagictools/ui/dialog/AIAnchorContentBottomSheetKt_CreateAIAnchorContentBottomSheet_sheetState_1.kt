/*
 * Stateless predicate singleton: returns true for every b1_2 value except Hidden, and false for
 * Hidden.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import a0.b1_2
import kotlin.jvm.internal.Lambda

internal object AIAnchorContentBottomSheetKt_CreateAIAnchorContentBottomSheet_sheetState_1 :
	Lambda<Boolean>(1), Function1<b1_2, Boolean> {
	override fun invoke(it: b1_2): Boolean {
		return it != b1_2.Hidden
	}
}
