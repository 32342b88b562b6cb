/*
 * Kind 0 buys the product directly. Any other kind shows a PayRuleDialog whose callback is a
 * kind-0 action for the same activity and product.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.PayRuleDialog
import com.ql.recovery.bean.Product

class GuidePurchaseAction(
    private val activity: GuideActivity,
    private val product: Product,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.purchaseProduct(product)
            else -> PayRuleDialog(activity, product, GuidePurchaseAction(activity, product, 0)).show()
        }
    }
}
