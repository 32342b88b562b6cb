package app.pay

/** The ways to pay on the subscription screen, in the order the screen marks them (ordinal 0, 1, 2). */
enum class PayChannel {
    BANK,
    WECHAT,
    ALIPAY;

    /** The channel as the purchase report names it (PayConfirmRunnable): bank, wechat, alipay. */
    val paymentNameForReport: String get() = name.lowercase()
}
