@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

/*
 * Shrinker's name for foundation's ScrollingLogic (androidx.compose.foundation.gestures), a type and a holder
 * of its static accessor at once: the holder keeps the name (a cast to it is written as ScrollingLogic), and
 * the one-letter members are extensions: g = toOffset, c = reverseIfNeeded, f = toFloat, j = the private
 * outerStateScope (read by reflection), e1_2.a(logic, scope, offset, source) = its private performScroll
 * (called by reflection); `a` on the nested-scroll scope (E.b1_2, ScrollingLogic's own anonymous
 * NestedScrollScope) is the ScrollingLogic that holds it (its outer-instance field, by reflection).
 */
package E

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.geometry.Offset

object e1_2 {
    @JvmStatic
    fun a(logic: ScrollingLogic, scope: ScrollScope, offset: Offset, source: Int): Offset {
        val perform = ScrollingLogic::class.java.declaredMethods.first { it.name.startsWith("performScroll-") }
        perform.isAccessible = true
        return Offset(perform.invoke(logic, scope, offset.packedValue, source) as Long)
    }
}

fun ScrollingLogic.g(value: Float): Offset = value.toOffset()

fun ScrollingLogic.c(value: Float): Float = value.reverseIfNeeded()

fun ScrollingLogic.f(offset: Offset): Float = offset.toFloat()

val ScrollingLogic.j: ScrollScope
    get() = ScrollingLogic::class.java.getDeclaredField("outerStateScope").let {
        it.isAccessible = true
        it.get(this) as ScrollScope
    }

val NestedScrollScope.a: ScrollingLogic
    get() = javaClass.getDeclaredField("this\$0").let {
        it.isAccessible = true
        it.get(this) as ScrollingLogic
    }

/* d = ScrollingLogic's private orientation (read by reflection). */
val ScrollingLogic.d: androidx.compose.foundation.gestures.Orientation
    get() = ScrollingLogic::class.java.getDeclaredField("orientation").let {
        it.isAccessible = true
        it.get(this) as androidx.compose.foundation.gestures.Orientation
    }
