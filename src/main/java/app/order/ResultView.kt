package app.order

/** What a request for an order or a price list reports: the result, or the failure's message (empty when it has none). */
interface ResultView {
    fun onResult(param: Any)

    fun onFailure(message: String)
}
