/*
 * Handles one-argument results for the bank selection screen by mode. Mode 0 sets up the screen
 * (analytics event, back button, bank-card list) and returns a disposer. Mode 1 returns the root
 * view. Mode 2 turns a bank-binding response into an HTML form that submits itself, opened in
 * WebViewActivity. Any other mode shows the error message in a centered toast. Modes 0 and 1
 * return their values; the rest return Unit.
 */
package app.subscribe

import app.callback.Callback
import app.pay.ProductCache
import app.ui.callbacks.DisposeResult as EffectDisposer
import app.ui.callbacks.ViewClickDispatcher
import app.adapter.ItemAdapter
import app.ui.render.UiLambda as ActivityItemBinder
import analytics.EventTracker
import app.ui.html.FormParamLambdas
import app.util.CommonUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.k_2
import android.content.Intent
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.ql.recovery.bean.BaoFuBankInfoBean
import kotlin.jvm.internal.Lambda

class SelectBankResultCallback : Lambda<Any?>, Callback {
    @JvmField
    val mode: Int

    @JvmField
    val activity: SelectBankActivity

    constructor(activity: SelectBankActivity, mode: Int) : super(1) {
        this.mode = mode
        this.activity = activity
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                EventTracker.logProductEvent(activity, "bank_card_list_view", ProductCache.product)
                activity.binding.back.setOnClickListener(ViewClickDispatcher(activity, 4))
                // The adapter takes ProductCache.bankCards as they are at this moment and binds
                // each row through ActivityItemBinder mode 7.
                val bankAdapter = ItemAdapter()
                bankAdapter.items = ProductCache.bankCards
                bankAdapter.layoutId = R.layout.item_pay_method
                bankAdapter.onItemBound = ActivityItemBinder(activity, 7)
                activity.adapter = bankAdapter
                val recyclerView = activity.binding.bankList
                recyclerView.layoutManager = LinearLayoutManager(activity)
                val divider = k_2(activity)
                // A null drawable fails here with NullPointerException before the decoration is
                // added.
                divider.a = activity.getDrawable(R.drawable.recycler_divider_1dp)!!
                activity.binding.bankList.addItemDecoration(divider)
                recyclerView.adapter = activity.adapter
                return EffectDisposer(13)
            }
            1 -> {
                return activity.binding.root
            }
            2 -> {
                val response = p1 as BaoFuBankInfoBean?
                activity.dismissHud()
                // A null response only dismisses the HUD and leaves this screen open. Otherwise
                // the activity finishes right after launching the web view.
                response?.let {
                    // Each form parameter becomes one line through FormParamLambdas.hiddenInput,
                    // and the lines are joined with newlines inside the form.
                    val paramsHtml = response.params.joinToString("\n", transform = FormParamLambdas.hiddenInput)
                    // The response supplies the form's action URL, method and charset. The onload
                    // script submits the form as soon as the page loads.
                    val html = """
        <!DOCTYPE html>
        <html lang="zh-CN">
        <head>
            <meta charset="${response.encoding}">
            <title>宝付一键绑卡</title>
        </head>
        <body>
            <form id="bfSignForm" action="${response.url}" method="${response.method}" accept-charset="${response.encoding}">
                $paramsHtml
            </form>
            <script>
                window.onload = function() {
                    document.getElementById("bfSignForm").submit();
                };
            </script>
        </body>
        </html>
    """.trimIndent()
                    Intent(activity, WebViewActivity::class.java).apply {
                        putExtra("html_content", html)
                        putExtra("form", 1)
                    }.also(activity::startActivity)
                    activity.finish()
                }
            }
            else -> {
                // Any other mode expects a non-null String message; a null argument fails this
                // cast.
                val msg = p1 as String
                activity.dismissHud()
                CommonUtils.showCenteredToast(activity, msg)
            }
        }
        return Unit
    }
}
