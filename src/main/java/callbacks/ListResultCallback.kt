package callbacks

/** What a list query reports (TypedWrapper's bind-card check implements it). */
interface ListResultCallback {
    fun onListResult(data: Any?)
}
