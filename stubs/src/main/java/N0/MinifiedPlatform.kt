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
}

object r_2 {
    @JvmField val g: (InspectorInfo) -> Unit = NoInspectorInfo
}
