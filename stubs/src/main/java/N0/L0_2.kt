/*
 * Shrinker's name N0.L0_2: Compose UI's WindowInfoImpl (androidx.compose.ui.platform); a = the
 * MutableState<Boolean> behind isWindowFocused, read by reflection (it is WindowInfoImpl's private
 * delegate field isWindowFocused$delegate).
 */
package N0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.WindowInfoImpl

internal typealias L0_2 = WindowInfoImpl

@Suppress("UNCHECKED_CAST")
internal val WindowInfoImpl.a: MutableState<Boolean>
    get() = WindowInfoImpl::class.java.getDeclaredField("isWindowFocused\$delegate")
        .apply { isAccessible = true }.get(this) as MutableState<Boolean>
