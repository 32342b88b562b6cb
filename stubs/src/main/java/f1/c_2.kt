/*
 * Shrinker's name for Compose text's AndroidParagraphIntrinsics (androidx.compose.ui.text.platform):
 * e = fontFamilyResolver, j = its private resolvedTypefaces list, reached by reflection (an F.b_2 is
 * stored as the real list it built).
 */
package f1

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

internal typealias c_2 = AndroidParagraphIntrinsics

internal val AndroidParagraphIntrinsics.e: FontFamily.Resolver get() = fontFamilyResolver

private val resolvedTypefaces = AndroidParagraphIntrinsics::class.java.getDeclaredField("resolvedTypefaces")
    .also { it.isAccessible = true }

internal var AndroidParagraphIntrinsics.j: Any?
    get() = resolvedTypefaces.get(this)
    set(value) = resolvedTypefaces.set(this, if (value is F.b_2) value.real else value)
