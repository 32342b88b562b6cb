/*
 * Stand-in for compose-runtime's SlotTable as its source-information grouping lambda reads it:
 * a = the table's recorded entries (U_2: key a, data b). The runtime's own table is internal and
 * keeps running its own copy.
 */
package androidx.compose.runtime

class j0_2 {
    @JvmField
    val a: ArrayList<Any?> = ArrayList()
}
