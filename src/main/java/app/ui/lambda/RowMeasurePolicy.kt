/*
 * Measures every child with the incoming constraints and sizes itself from those constraints. It
 * then passes the whole measured list to PlaceChildrenLambda, which places only the first two.
 */
package app.ui.lambda

import K0.*
import o1.*

class RowMeasurePolicy(
    val spacing: Float
) : K0.K_2 {
    override fun K0.M_2.measure(children: List<K0.J_2>, constraints: o1.a_2): K0.L_2 {
        val measured = ArrayList<K0.X>(Z3.q_2.w0(children, 10))
        val iterator = children.iterator()
        while (iterator.hasNext()) {
            val measurable = iterator.next()
            measured.add(measurable.G(constraints))
        }
        val width1 = measured.get(0).a
        val height1 = measured.get(0).b
        val width = o1.a_2.h(constraints)
        val height = o1.a_2.g(constraints)
        // Only the first child's values are used here. For example, h giving 300 and a = 100
        // yields x = 100, and g giving 400, b = 100 and spacing 0.25 yields y = 225f.
        val x = (width - width1) / 2
        val y = (height - height1).toFloat() * (1 - spacing)

        return B(width, height, Z3.x_2.a, PlaceChildrenLambda(measured, x, y))
    }
}
