package wx

import app.config.AppConfig
import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * The registered WeChat API; the same field as AppConfig.wxApi, which the login screens read.
 */
object WxApiHolder {
    var api: IWXAPI?
        get() = AppConfig.wxApi
        set(value) {
            AppConfig.wxApi = value
        }
}
