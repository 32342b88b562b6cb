/*
 * Shrinker's name for a merged property reference (kotlin.jvm.internal.PropertyReference0Impl), here
 * material3's `labelSize::value` (a state's value read on each call) that OutlinedTextField hands to
 * outlineCutout: u_2(kind, flags, owner, receiver, name, signature).
 */
package N0

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class u_2(
    @Suppress("UNUSED_PARAMETER") kind: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as State<*>).value
}
