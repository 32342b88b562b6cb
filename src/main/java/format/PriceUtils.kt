package format

import java.math.BigDecimal
import java.math.RoundingMode

/** Prices as the screens show them. */
object PriceUtils {
    /** A price string without trailing zeros ("29.90" → "29.9", "30.00" → "30"); "0" when it is blank or no number. */
    @JvmStatic
    fun formatPrice(price: String?): String {
        val value = price?.trim()?.toBigDecimalOrNull() ?: return "0"
        return value.stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun formatDecimal(value: BigDecimal, scale: Int, mode: RoundingMode): String =
        value.setScale(scale, mode).stripTrailingZeros().toPlainString()
}
