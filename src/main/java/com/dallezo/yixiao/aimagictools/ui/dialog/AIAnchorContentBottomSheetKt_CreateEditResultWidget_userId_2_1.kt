/*
 * Parses UserSession.userId() as an Int; the result is null when it is not numeric or is outside
 * Int range, e.g. "3000000000".
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import session.UserSession
import kotlin.jvm.internal.Lambda

internal object AIAnchorContentBottomSheetKt_CreateEditResultWidget_userId_2_1 : Lambda<Int?>(0),
	Function0<Int?> {
	override fun invoke(): Int? {
		return UserSession.userId().toIntOrNull()
	}
}
