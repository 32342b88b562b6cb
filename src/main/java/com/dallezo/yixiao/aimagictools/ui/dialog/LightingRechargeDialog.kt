/*
 * Presents a bottom sheet with the user's balance, a three-column product grid and a buy button.
 * Construction inflates the layout, checks the required child views, builds the binding and sets
 * up the grid, with the selection starting on the first product. Tapping a grid item stores it as
 * the selection, reports it through onSelect and rebinds the grid so the borders follow it. The
 * buy button passes the current selection to onBuy, and show() moves the window to the bottom at
 * full width after the platform shows it.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import app.adapter.ItemAdapter

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.dallezo.yixiao.aimagictools.R
import com.ql.recovery.bean.Product

import databinding.LayoutLightingRechargeDialogBinding

import format.PriceUtils.formatPrice
import util.throttleClick

class LightingRechargeDialog(
    private val activity: Activity,
    private val balance: Int,
    private val products: List<Product>,
    private var selectedProduct: Product?,
    private val onSelect: (Product) -> Unit,
    private val onBuy: (Product) -> Unit,
) : Dialog(activity, R.style.DialogTheme) {
    /**
     * Property initializers and init blocks run in textual order. If this "= null" came after
     * init, it would wipe the adapter that initView sets.
     */
    private var productAdapter: ItemAdapter? = null
    private lateinit var binding: LayoutLightingRechargeDialogBinding
    init {
        initView()
    }

    // 初始化商品网格
    private fun initProductGrid() {
        productAdapter = ItemAdapter().apply {
            this.items = products
            layoutId = R.layout.item_lighting_rechar
            // Runs for each bound item and requires three child views, throwing a
            // NullPointerException that names any missing resource. It fills in the limit and
            // price, then picks the checked or unchecked border by comparing ids, so another
            // Product instance with the same id still shows as selected.
            onItemBound = { view: View, data: Product, _: Int ->
                // 查找条目中必需的子视图
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362146) == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362146))
                }
                val root = view as LinearLayout
                val numberText = ViewBindings.findChildViewById<TextView>(view, 2131362527)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362527))
                val priceText = ViewBindings.findChildViewById<TextView>(view, 2131362528)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362528))

                val isSelected = selectedProduct?.id == data.id
                val numberTypeface = Typeface.createFromAsset(activity.assets, "fonts/DINPro-Bold.otf")
                numberText.typeface = numberTypeface

                numberText.text = data.limit.toString()
                priceText.text = "¥${formatPrice(data.price)}"

                // 设置选中状态样式
                root.background = if (isSelected)
                    activity.getDrawable(R.drawable.ll_lighting_border_checked)
                else
                    activity.getDrawable(R.drawable.ll_lighting_border_unchecked)

                view.setOnClickListener {
                    selectedProduct = data
                    onSelect(data)
                    // Rebinds every item, not just the tapped one, so the previously selected item
                    // switches back to the unchecked border. onSelect has already run by this
                    // point.
                    productAdapter?.notifyDataSetChanged()
                }
            }
        }

        // 设置RecyclerView
        binding.productList.layoutManager = GridLayoutManager(context, 3)
        // The grid has three columns: five products give a row of three and a row of two.
        binding.productList.adapter = productAdapter
        // With nested scrolling off, the list's scroll gestures are not passed to an enclosing
        // nested-scrolling parent.
        binding.productList.isNestedScrollingEnabled = false
    }

    /**
     * Called from init, so it runs before the constructor returns. Each lookup throws a
     * NullPointerException naming the missing resource, and the last two views are checked but not
     * kept in the binding.
     */
    private fun initView() {
        // 加载视图
        val dialogView = layoutInflater.inflate(R.layout.layout_lighting_recharge_dialog, null, false)
        // 查找必需的子视图
        val buyButton = ViewBindings.findChildViewById<TextView>(dialogView, 2131361906)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131361906))
        val closeImage = ViewBindings.findChildViewById<ImageView>(dialogView, 2131362143)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362143))
        val productList = ViewBindings.findChildViewById<RecyclerView>(dialogView, 2131362346)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362346))
        val balanceText = ViewBindings.findChildViewById<TextView>(dialogView, 2131362513)
            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362513))
        if (ViewBindings.findChildViewById<TextView>(dialogView, 2131362514) == null) {
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362514))
        }
        if (ViewBindings.findChildViewById<TextView>(dialogView, 2131362515) == null) {
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362515))
        }
        val root = dialogView as LinearLayout
        binding = LayoutLightingRechargeDialogBinding(root, buyButton, closeImage, productList, balanceText)

        // 设置对话框内容视图
        setContentView(root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // 初始化数据
        binding.balanceText.text = "当前灵感值余额：$balance"

        // 设置默认选中商品
        selectedProduct = products.firstOrNull()
        binding.closeImage.setOnClickListener { dismiss() }
        // selectedProduct was just set to the first product, or to null when products is empty;
        // with null, the buy click does nothing. The handler is attached through throttleClick
        // with 600L rather than a plain listener.
        binding.buyButton.throttleClick(600L) {
            selectedProduct?.let { product ->
                onBuy.invoke(product)
            }
        }
        // 初始化商品网格
        initProductGrid()
    }

    override fun show() {
        // The window settings are applied after super.show(). The transparent background and zero
        // decor padding let the layout reach the screen edges. Bottom gravity, match-parent width
        // and wrap-content height make it a full-width sheet that enters with the platform
        // input-method animation.
        super.show()
        // 对话框窗口配置
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(android.R.style.Animation_InputMethod)
        }
    }

    companion object {
        /** The close button's click: dismisses the dialog. */
        @JvmStatic
        fun dismissOnClick(dialog: LightingRechargeDialog, v: android.view.View) {
            dialog.dismiss()
        }
    }
}
