/*
 * Shrinker's names of Compose UI platform (androidx.compose.ui.platform): y0_2 = the
 * CompositionLocals holder (h = LocalDensity, k = LocalFontFamilyResolver, n = LocalLayoutDirection),
 * r_2.g = NoInspectorInfo (InspectableValueKt).
 */
package N0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object y0_2 {
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
    @JvmField val k: ProvidableCompositionLocal<FontFamily.Resolver> = LocalFontFamilyResolver
    @JvmField val n: ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    /**
     * a(owner, uriHandler, content) is ProvideCommonCompositionLocals in compiled form (composer, $changed),
     * handed on through a composable lambda (Owner is internal in Compose: the owner comes as Any).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        owner: Any, uriHandler: androidx.compose.ui.platform.UriHandler, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.ui.platform.ProvideCommonCompositionLocals(
                owner as androidx.compose.ui.node.Owner, uriHandler, content as @androidx.compose.runtime.Composable () -> Unit
            )
        }
        (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /* w = LocalCursorBlinkEnabled, t = LocalWindowInfo (CompositionLocalsKt). */
    @JvmField val w: ProvidableCompositionLocal<Boolean> = androidx.compose.ui.platform.LocalCursorBlinkEnabled
    @JvmField val t: ProvidableCompositionLocal<androidx.compose.ui.platform.WindowInfo> = androidx.compose.ui.platform.LocalWindowInfo
}

object r_2 {
    @JvmField val g: (InspectorInfo) -> Unit = NoInspectorInfo
}
