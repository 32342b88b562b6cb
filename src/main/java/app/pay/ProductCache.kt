package app.pay

import com.ql.recovery.bean.BankItem
import com.ql.recovery.bean.Product

/** The product picked on the subscription screen, read again when the order is made. */
object ProductCache {
    @JvmStatic
    var product: Product? = null

    /** The banks SelectBankActivity lists for binding a card. */
    @JvmStatic
    var bankCards: List<BankItem>? = null
}
