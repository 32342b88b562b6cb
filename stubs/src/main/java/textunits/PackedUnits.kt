/*
 * textunits: compose-ui-unit's TextUnit in packed form: PackedUnits.typeOf = its type bits
 * (rawType: 0 unspecified, 1 sp, 2 em, shifted by 32), magnitudeOf = its value; UnitTypes.same =
 * TextUnitType equality.
 */
package textunits

object PackedUnits {
    @JvmStatic
    fun typeOf(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun magnitudeOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

object UnitTypes {
    @JvmStatic
    fun same(a: Long, b: Long): Boolean = a == b
}
