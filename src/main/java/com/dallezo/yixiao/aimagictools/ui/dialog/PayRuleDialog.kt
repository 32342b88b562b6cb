/*
 * Shows a bottom-anchored dialog that explains a subscription Product's price and auto-renewal
 * rule. initView inflates the layout, requires each listed child view to exist and builds the
 * binding from them. It then writes price and renewal text chosen by periodType and canTry.
 * initData fills in today's date and two dates offset from the current time. initData reads
 * binding, which only initView assigns, so initView must run first or the lateinit access throws.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseDialog
import app.ui.callbacks.NoArgAction
import com.ql.recovery.bean.Product
import databinding.PayRuleBinding
import app.render.RxUtils
import app.util.CommonUtils
import views.ViewLookup as ViewFinder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The close action cancels the dialog and only then invokes res.
 */
class PayRuleDialog(val activity: Activity, private val product: Product, private val res: NoArgAction) : BaseDialog(activity) {

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PayRuleBinding;

    /**
     * Every date is the current time plus a whole number of 24 * 3600 * 1000 ms days, formatted as
     * yyyy-MM-dd. For example, with tryDays = 3, tvEndDate shows now + 3 days and tvStartDate
     * shows now + 2 days.
     */
    override fun initData() {

        val sdf = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
        binding.tvToday.text = sdf.format(System.currentTimeMillis()); // 使用当前时间


        if (product.canTry) {
            val endDate =
                CommonUtils.formatTimestamp(System.currentTimeMillis() + product.tryDays * 24 * 3600 * 1000L,
                    "yyyy-MM-dd")
            val startDate = CommonUtils.formatTimestamp(System.currentTimeMillis() + (product.tryDays - 1) * 24 * 3600 * 1000L,
                "yyyy-MM-dd")

            binding.tvEndDate.text = endDate
            binding.tvStartDate.text = startDate

        } else {

            // Only periodType 1 to 4 set the two date views here. Any other value, including 8 to
            // 11, which initView does handle, leaves them as they are.
            when (product.periodType) {
                // Each branch puts now + (N - 1) days in tvEndDate and now + N days in
                // tvStartDate, with N being 7, 30, 90 and 360 for the four branches.
                1 -> {
                    //week

                    val endDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 6 * 24 * 3600 * 1000L, "yyyy-MM-dd")
                    val startDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 7 * 24 * 3600 * 1000L, "yyyy-MM-dd")

                    binding.tvEndDate.text = endDate
                    binding.tvStartDate.text = startDate
                }

                2 -> {//month
                    val endDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 29 * 24 * 3600 * 1000L, "yyyy-MM-dd")
                    val startDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 30 * 24 * 3600 * 1000L, "yyyy-MM-dd")


                    binding.tvEndDate.text = endDate
                    binding.tvStartDate.text = startDate
                }

                3 -> { //season

                    val endDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 89 * 24 * 3600 * 1000L, "yyyy-MM-dd")
                    val startDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 90 * 24 * 3600 * 1000L, "yyyy-MM-dd")


                    binding.tvEndDate.text = endDate
                    binding.tvStartDate.text = startDate

                }

                4 -> { //year
                    // The trailing L matters here: 359 * 24 * 3600 = 31,017,600 fits in an Int,
                    // but times 1000 it is 31,017,600,000, which needs a Long.
                    val endDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 359 * 24 * 3600 * 1000L, "yyyy-MM-dd")
                    val startDate =
                        CommonUtils.formatTimestamp(System.currentTimeMillis() + 360 * 24 * 3600 * 1000L, "yyyy-MM-dd")


                    binding.tvEndDate.text = endDate
                    binding.tvStartDate.text = startDate
                }
            }
        }


    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The view is inflated without a parent; its root must be a ConstraintLayout or the cast
        // further down throws ClassCastException.
        val view = layoutInflater.inflate(2131558465, null, false)

        // Every required view must be present; report the first missing one by its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        ViewFinder.findChildViewById(2131362121, view) as ImageView? ?: missing(2131362121)
        ViewFinder.findChildViewById(2131362473, view) as TextView? ?: missing(2131362473)
        ViewFinder.findChildViewById(2131362474, view) as TextView? ?: missing(2131362474)
        ViewFinder.findChildViewById(2131362475, view) as TextView? ?: missing(2131362475)
        ViewFinder.findChildViewById(2131362476, view) as TextView? ?: missing(2131362476)
        // Only the views from here on are kept and passed to PayRuleBinding, in the order its
        // constructor takes them.
        val tvToday = ViewFinder.findChildViewById(2131362546, view) as TextView? ?: missing(2131362546)
        val tvStartDate = ViewFinder.findChildViewById(2131362547, view) as TextView? ?: missing(2131362547)
        val tvEndDate = ViewFinder.findChildViewById(2131362548, view) as TextView? ?: missing(2131362548)
        val tvPrice = ViewFinder.findChildViewById(2131362549, view) as TextView? ?: missing(2131362549)
        val tvRenewRule = ViewFinder.findChildViewById(2131362552, view) as TextView? ?: missing(2131362552)
        val tvClose = ViewFinder.findChildViewById(2131362556, view) as TextView? ?: missing(2131362556)

        val root = view as ConstraintLayout
        binding = PayRuleBinding(root, tvToday, tvStartDate, tvEndDate, tvPrice, tvRenewRule, tvClose)
        setContentView(root);
        // Being cancelable, the dialog can also be dismissed with back, which does not go through
        // the close listener and so does not invoke res.
        setCancelable(true);
        // Locale.CHINA keeps '.' as the decimal mark, so a price of 9.9 becomes "9.90".
        val price: String = String.format(
            Locale.CHINA, "%.2f",
            product.price.toDouble()
        )
        binding.tvClose.setOnClickListener {
            cancel()
            res.invoke()
        }
        val value1: String = String.format(
            Locale.CHINA, "%.2f",
            product.price.toDouble()
        )
        // value2 is the renewal price for every trial text and for the non-trial weekly text.
        val value2: String = String.format(
            Locale.CHINA, "%.2f",
            product.originPrice.toDouble()
        )
        // Each pair of codes shares its units: 1/8 weekly, 2/9 monthly, 3/10 quarterly and 4/11
        // yearly. Any other code leaves both texts unset. Trial texts print tryPrice and tryDays
        // through toString, not the two-decimal format.
        when (product.periodType) {
            1, 8 -> {
                if (product.canTry) {
                    binding.tvPrice.text = product.tryPrice.toString() + "元/" + product.tryDays.toString() + "天试用体验";
                    binding.tvRenewRule.text =
                        product.tryDays.toString() + "天体验到期后，按" + value2 + "元/周自动续费，畅享会员权益";
                } else {
                    // The weekly branch quotes price for the first week but renews at originPrice
                    // (value2). The month, quarter and year branches renew at price (value1).
                    binding.tvPrice.text = "$price" + "元/首周";
                    binding.tvRenewRule.text =
                        "首周到期后，按" + value2 + "元/周自动续费，畅享会员权益"
                }
            }
            2, 9 -> {
                if (product.canTry) {
                    binding.tvPrice.text = product.tryPrice.toString() + "元/" + product.tryDays.toString() + "天试用体验";
                    binding.tvRenewRule.text =
                        product.tryDays.toString() + "天体验到期后，按" + value2 + "元/月自动续费，畅享会员权益";
                } else {
                    binding.tvPrice.text = "$price" + "元/月";
                    binding.tvRenewRule.text = "首月到期后，按" + value1 + "元/月自动续费，畅享会员权益"
                }
            }
            3, 10 -> {
                if (product.canTry) {
                    binding.tvPrice.text = product.tryPrice.toString() + "元/" + product.tryDays.toString() + "天试用体验";
                    binding.tvRenewRule.text =
                        product.tryDays.toString() + "天体验到期后，按" + value2 + "元/季度自动续费，畅享会员权益";
                } else {

                    binding.tvPrice.text = "$price" + "元/首季";
                    binding.tvRenewRule.text = "首季到期后，按" + value1 + "元/季度自动续费，畅享会员权益"
                }
            }
            4, 11 -> {
                if (product.canTry) {
                    binding.tvPrice.text = product.tryPrice.toString() + "元/" + product.tryDays.toString() + "天试用体验";
                    binding.tvRenewRule.text =
                        product.tryDays.toString() + "天体验到期后，按" + value2 + "元/年自动续费，畅享会员权益";
                } else {
                    binding.tvPrice.text = "$price" + "元/首年";
                    binding.tvRenewRule.text = "首年到期后，按" + value1 + "元/年自动续费，畅享会员权益"
                }
            }
        }

    }

    override fun show() {
        // These window attributes are applied before super.show. window!! throws if the dialog has
        // no window.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM // 紧贴底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The assignment replaces all existing flags with just FLAG_DIM_BEHIND.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f //背景的暗光
        window!!.setAttributes(lp)

        super.show()
    }

    /**
     * Does the same as the tvClose listener: cancel first, then res. JvmStatic lets Java call it
     * without the Companion instance, and as a companion it can read the private res.
     */
    companion object {
        /** The close button's click: cancels the dialog, then tells res. */
        @JvmStatic
        fun onCloseClick(dialog: PayRuleDialog, v: android.view.View) {
            dialog.cancel()
            dialog.res.invoke()
        }
    }
}
