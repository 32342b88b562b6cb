package app.order

/**
 * What a payment reports when it ends: onComplete when the payment went through, onCancel when it did not.
 */
interface PayCallback {
    fun onComplete()

    fun onCancel()
}
