package app.config

import app.chat.ui.ActivityMessageHandler
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * Values the whole app shares while it runs; the persisted ones live in MMKV.
 */
object AppConfig {
    /** "<type> <access_token>" of the logged-in user, sent as the Authorization header. */
    var accessToken: String = ""

    var channelId: Int = 0

    /** The handler of the most recently resumed BaseActivity. */
    var activeHandler: ActivityMessageHandler? = null

    /** The product list asked of the server (AiApi.getProductList's channel). */
    var productCategory: Int = 0

    var wxApi: IWXAPI? = null

    /** Where the install came from, as the analytics channel names it. */
    var channelSource: String = "official"

    val logEnabled: Boolean = false

    fun channel(source: String): String = "${source}_$channelId"
}
