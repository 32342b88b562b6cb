/* Stand-in for a compose-runtime slot-table entry (internal): a = its key, b = its data. */
package androidx.compose.runtime

class U_2(@JvmField val a: Any, @JvmField val b: Any?)
