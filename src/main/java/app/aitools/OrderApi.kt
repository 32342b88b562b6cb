package app.aitools

/**
 * The order calls of the pay flows: createOrder posts order/create with the product id (AiApi's
 * fetchTaskById, through TaskApiProvider) and hands the OrderParam on; queryOrder posts the order
 * number to order/pay/ali (AiApi.payOrder) and hands on the Alipay order string. Errors reach
 * neither callback, as in AiApi.
 */
object OrderApi {
    @JvmStatic
    fun createOrder(productId: Int, result: (Any?) -> Any?) {
        AiApi.fetchTaskById(productId) { result(it) }
    }

    @JvmStatic
    fun queryOrder(orderNo: String, result: (Any?) -> Any?) {
        AiApi.payOrder(orderNo) { result(it) }
    }
}
