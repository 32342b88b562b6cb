package app.ai.task

/**
 * Holds coupon and gift visibility flags together with their display texts.
 */
data class ProductExtraInfo(
    val couponVisible: Boolean,
    val couponPriceText: String,
    val giftVisible: Boolean,
    val giftContent: String,
)
