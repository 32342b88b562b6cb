/*
 * Serves WebViewActivity in two roles picked by variant: returning the page's root view for a
 * Context, or handling a created order. The order branch dismisses the HUD. When ProductCache
 * holds a product, it then opens PayConfirmActivity with that product's price and name plus the
 * order number. Finally it finishes the web page.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import com.ql.recovery.bean.OrderParam
import kotlin.jvm.internal.Lambda
import app.pay.PayChannel
import app.pay.ProductCache

/**
 * 支付订单处理回调
 * 返回页面根视图，或处理订单回调：跳转到支付确认页面并关闭当前页面
 */
public class PayOrderHandler(val activity: WebViewActivity, val variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Variant 0 only checks that the argument is a Context and returns the activity
                // binding's root view.
                p1 as Context
                return activity.binding.root
            }
            else -> {
                val orderParam = p1 as OrderParam
                // When the activity is already finishing or destroyed, nothing is dismissed,
                // started or finished, and the handler still returns Unit.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val orderNo: String = orderParam.order_no
                    activity.dismissHud()
                    
                    (ProductCache.product)?.let { currentProduct ->
                        val price: String = currentProduct.price
                        val name: String = currentProduct.name

                        // The payment extra is always the enum constant name BANK and form is
                        // always 1, whatever the order holds.
                        val payment = PayChannel.BANK.name
                        // 构建跳转意图
                        val intent = Intent(activity, PayConfirmActivity::class.java)
                        intent.putExtra("amount", price)
                        intent.putExtra("order_no", orderNo)
                        intent.putExtra("product_name", name)
                        intent.putExtra("extra_payment", payment)
                        intent.putExtra("form", 1)
                        // 启动支付确认页面
                        activity.startActivity(intent)
                    }
                    // 无论是否有商品都关闭当前页面
                    activity.finish()
                }
                return Unit
            }
        }
    }
}
