package app.aitask

import app.aitools.ServiceProvider
import app.config.AppConfig
import app.util.GsonHolder
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.http.response.Response
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Starts the purchase of a recharge product: the server makes an order for it.
 */
object TaskApiProvider {
    @JvmStatic
    fun fetchTask(productId: Int): Observable<Response<OrderParam>> {
        val body = GsonHolder.GSON.toJson(mapOf("product_id" to productId))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        return ServiceProvider.getInstance().service.createOrder(AppConfig.accessToken, body)
    }
}
