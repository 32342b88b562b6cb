package app.order

import com.ql.recovery.bean.OrderItem

/**
 * What an order request reports to: the created order, or a failure with its message.
 */
interface Effect {
    fun onOrderItem(item: OrderItem)

    fun onFailure(message: String)
}
