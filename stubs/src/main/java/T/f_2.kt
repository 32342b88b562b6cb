/*
 * Stand-in name T.f_2: compose-foundation's AndroidLegacyPlatformTextInputServiceAdapter (internal);
 * j = its private stylusHandwritingTrigger getter, which has no public member, so it is reached by
 * reflection on the real class.
 */
package T

import kotlinx.coroutines.flow.MutableSharedFlow

internal typealias f_2 = androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter

@Suppress("UNCHECKED_CAST")
internal fun f_2.j(): MutableSharedFlow<Unit>? {
    val getter = f_2::class.java.getDeclaredMethod("getStylusHandwritingTrigger")
    getter.isAccessible = true
    return getter.invoke(this) as MutableSharedFlow<Unit>?
}
