/*
 * Holds the state of a membership purchase screen as LiveData: the product list, the selected
 * product, its pay channel, the agreement flag, the button text, payment visibility and price
 * labels. setProducts publishes the list and passes one product to selectProduct, which derives
 * every other field from that product in one pass and also stores it in ProductCache.
 * selectProduct does nothing until a list has been set, so setProducts must come first. All writes
 * use setValue, so these methods must run on the main thread.
 */
package com.dallezo.yixiao.aimagictools.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ai.task.PaymentVisibility
import app.ai.task.ProductExtraInfo
import format.PriceUtils as FormatUtils
import app.pay.PayChannel
import app.pay.ProductCache
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.bean.PromptItem
import com.ql.recovery.bean.Product
import java.math.BigDecimal
import java.math.RoundingMode

class PayViewModel : ViewModel() {
    // --- 各项数据声明 ---
    // 购买过会员的用户提示语列表
    val promptList: List<PromptItem> = listOf(
        PromptItem(2131231153, "g***h3分钟前抢购了"),
        PromptItem(2131231154, "X***h5分钟前抢购了"),
        PromptItem(2131231155, "L***h8分钟前抢购了"),
        PromptItem(2131231156, "C***h10分钟前抢购了"),
        PromptItem(2131231157, "K***h20分钟前抢购了"),
    )

    // 会员可使用的各项功能列表
    val featureItems: List<PromptItem> = listOf(
        PromptItem(R.drawable.vip_item_1, "AI创意特效"),
        PromptItem(R.drawable.vip_item_2, "小说推文成片"),
        PromptItem(R.drawable.vip_item_3, "AI视频生成"),
        PromptItem(R.drawable.vip_item_4, "123口播视频"),
        PromptItem(R.drawable.vip_item_5, "老照片修复")
    )

    // 产品列表，加载全部产品(LiveData)
    private val _productList = MutableLiveData<List<Product>>()
    val productList: LiveData<List<Product>> = _productList

    // 选中的产品项(LiveData)
    private val _selectedProduct = MutableLiveData<Product>()
    val selectedProduct: LiveData<Product> = _selectedProduct

    // 支付渠道信息(LiveData)
    private val _payMethod: MutableLiveData<PayChannel> = MutableLiveData()
    val payMethod: LiveData<PayChannel> = _payMethod

    // 是否同意协议(LiveData)
    private val _agreementChecked: MutableLiveData<Boolean> = MutableLiveData(false)
    val agreementChecked: LiveData<Boolean> = _agreementChecked

    // 使用文字，立即启动XX天试用(LiveData)
    private val _tryText: MutableLiveData<String?> = MutableLiveData()
    val tryText: LiveData<String?> = _tryText

    // 选中产品的支付方式显示状态
    private val _payType: MutableLiveData<PaymentVisibility?> = MutableLiveData()
    val payType: LiveData<PaymentVisibility?> = _payType

    // 价格信息
    private val _priceInfo: MutableLiveData<ProductExtraInfo?> = MutableLiveData()
    val priceInfo: LiveData<ProductExtraInfo?> = _priceInfo


    // The click listeners change the pay channel and the agreement flag directly.
    val payMethodState: MutableLiveData<PayChannel> get() = _payMethod
    /**
     * Both getters return the same objects that back payMethod and agreementChecked, so writes
     * through them reach the observers of those read-only views.
     */
    val agreementCheckedState: MutableLiveData<Boolean> get() = _agreementChecked

    /** Fills the product list with the server's answer and selects the product named by productId, else the first. */
    fun setProducts(list: List<Product>, productId: String?) {
        _productList.value = list
        // A null productId never matches, because id.toString() is never null, so the first
        // product is used. An empty list returns after being published and leaves the selection
        // unchanged.
        val product = list.firstOrNull { it.id.toString() == productId } ?: list.firstOrNull() ?: return
        selectProduct(product)
    }

    // 处理产品选择的方法
    fun selectProduct(currentProduct: Product) {
        // Returns early when no list has been published yet.
        val oldProductList = _productList.value ?: return
        // 处理产品列表数据
        val newProductList = oldProductList.toList()
        _productList.value = newProductList
        // 处理选中产品
        _selectedProduct.value = currentProduct
        // ProductCache.product keeps the selection outside this ViewModel and is overwritten on
        // every call.
        ProductCache.product = currentProduct
        // 处理支付渠道
        val atLeastOnePayment: Boolean = currentProduct.type == 1
        val atLeastOneDeal: Boolean = currentProduct.type == 2
        _payType.setValue(PaymentVisibility(atLeastOnePayment, atLeastOneDeal))
        val isOnlyRecurring = currentProduct.type == 1
        // Type 1 picks BANK; every other type, including 2, picks ALIPAY.
        _payMethod.setValue(if (isOnlyRecurring) PayChannel.BANK else PayChannel.ALIPAY)
        // 优先使用试用
        val tryText: String
        // Example: canTry with tryDays 7 gives "立即开启7天试用". Otherwise periodType 5 gives "永久使用" and
        // every other period gives "立即体验".
        if (currentProduct.canTry) {
            tryText = "立即开启" + currentProduct.tryDays + "天试用"
        } else {
            tryText = if (currentProduct.periodType == 5) "永久使用" else "立即体验"
        }
        _tryText.setValue(tryText)
        // 处理显示节省费用
        var isSavingLabelVisible = false
        var savingText = ""
        // Only periodType 5 shows a saving. Example: originPrice " 99 " and price "69" are trimmed
        // and subtracted to 30, then shown as "-¥" plus the two-decimal, half-up form. If either
        // string fails to parse, the difference falls back to zero, so the label stays hidden
        // while savingText still holds a zero amount.
        if (currentProduct.periodType == 5) {
            val priceDiff = runCatching {
                BigDecimal(currentProduct.originPrice.trim())
                    .subtract(BigDecimal(currentProduct.price.trim()))
            }
            val priceDiff2 = priceDiff.getOrDefault(BigDecimal.ZERO)
            // A negative difference also hides the label.
            isSavingLabelVisible = priceDiff2.toDouble() > 0.0
            savingText = "-¥" + FormatUtils.formatDecimal(priceDiff2, 2, RoundingMode.HALF_UP)
        }
        // 处理显示额外文本
        var isExtraLabelVisible = false
        var extraLabelText = ""
        if (currentProduct.limit > 0) {
            // Period types 1 to 3 map to week, month and quarter; every other value, 5 included,
            // falls to "年".
            val feature: String = when (currentProduct.periodType) {
                1 -> "周"
                2 -> "月"
                3 -> "季度"
                else -> "年"
            }
            // Example: periodType 5, limit 100 and productGiftPeriodic 12 give a yearly gift of
            // 100 and a total of 1200.
            if (currentProduct.periodType == 5 && currentProduct.productGiftPeriodic > 0) {
                extraLabelText =
                    "会员每${feature}赠送" + currentProduct.limit + "灵感值，总赠送" + (currentProduct.productGiftPeriodic * currentProduct.limit) + "灵感值"
            } else {
                // userPrice is formatted once and reused in both renewal sentences.
                var price = FormatUtils.formatPrice(currentProduct.userPrice)
                // The trial sentence is used only when the product can be tried and tryPoints is
                // positive; tryPoints 0 falls through to the plain renewal text.
                if (currentProduct.canTry && currentProduct.tryPoints > 0) {
                    extraLabelText =
                        "试用赠送${currentProduct.tryPoints}灵感值，后续每$feature" + "赠送" + currentProduct.limit + "灵感值，到期每" + feature + price + "元自动续费，可随时取消。"
                } else {
                    extraLabelText =
                        "会员每" + feature + "赠送" + currentProduct.limit + "灵感值，到期每" + feature + price + "元自动续费，可随时取消。"
                }
            }
            // Every branch above builds a non-empty string, so with limit above zero the label is
            // visible. A limit of 0 or less keeps it hidden with empty text.
            isExtraLabelVisible = extraLabelText.isNotEmpty()
        }
        // 设置ProductExtraInfo到LiveData
        _priceInfo.setValue(ProductExtraInfo(isSavingLabelVisible, savingText, isExtraLabelVisible, extraLabelText))
    }
}
