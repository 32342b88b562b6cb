package com.dallezo.yixiao.aimagictools

import app.aitools.AiApi
import app.pay.PayChannel
import app.pay.ProductCache
import com.dallezo.yixiao.aimagictools.ui.model.PayViewModel
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.bean.Product
import driver.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import session.UserSession

/**
 * The rules the subscription screen's PayViewModel applies to a picked plan (the screen itself is not in the build
 * yet): a pick before the server's list has arrived is ignored; a recurring plan is paid by bank card, a one-off by
 * Alipay, and the server makes an order for the plan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayRulesTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = Device.startServer()
    }

    private lateinit var device: Device

    /** Logs out, so a later class's login is not skipped and its user is not this one with its orders. */
    @After
    fun logOut() {
        UserSession.setLoggedIn(false)
        device.settle()
    }

    private fun serverProducts(): List<Product> {
        device = Device().launch()
        device.agree()
        device.loginByPhone("13800000014")
        @Suppress("UNCHECKED_CAST")
        return device.answer { AiApi.getProductList(it) } as List<Product>
    }

    @Test
    fun aPlanPickedBeforeTheListArrivesIsIgnored() {
        val products = serverProducts()
        ProductCache.product = null
        val model = PayViewModel()
        model.selectProduct(products.first())
        assertNull(model.selectedProduct.value)
        assertNull(model.payMethod.value)
        assertNull(ProductCache.product)
    }

    @Test
    fun aRecurringPlanIsPaidByCardAOneOffByAlipayAndTheServerMakesTheOrder() {
        val products = serverProducts()
        val model = PayViewModel()
        model.setProducts(products, null)
        val recurring = products.first { it.type == 1 }
        val oneOff = products.first { it.type == 2 }

        model.selectProduct(recurring)
        assertEquals(PayChannel.BANK, model.payMethod.value)
        assertTrue(model.priceInfo.value!!.giftContent, model.priceInfo.value!!.giftContent.contains("自动续费"))

        model.selectProduct(oneOff)
        assertEquals(PayChannel.ALIPAY, model.payMethod.value)
        assertEquals(oneOff, ProductCache.product)

        val order = device.answer { AiApi.fetchTaskById(oneOff.id, it) } as OrderParam
        assertTrue(order.order_no.isNotEmpty())
    }
}
