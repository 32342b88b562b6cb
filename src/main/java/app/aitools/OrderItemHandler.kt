/*
 * Mode 0 casts the value to an OrderItem and passes it to the effect; any other mode reports
 * failure with an empty message and ignores the value.
 */
package app.aitools

import app.order.Effect
import com.ql.recovery.bean.OrderItem

internal class OrderItemHandler(
    private val mode: Int,
    private val itemHandler: Effect,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val orderItem = value as OrderItem
                itemHandler.onOrderItem(orderItem)
            }
            else -> {
                itemHandler.onFailure("")
            }
        }
    }
}
