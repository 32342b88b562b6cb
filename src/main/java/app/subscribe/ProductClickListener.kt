/*
 * Forwards its product to the activity view model's selectProduct on click, unless constructed
 * with isFree true, when clicks do nothing.
 */
package app.subscribe

import android.view.View
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.ql.recovery.bean.Product

class ProductClickListener(
    val isFree: Boolean,
    val activity: SubscriptionActivity,
    val product: Product,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isFree) {
            activity.viewModel.selectProduct(product)
        }
    }

}
