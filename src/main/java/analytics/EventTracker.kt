/*
 * Normalizes event parameters into a String-keyed map and sends them to the Umeng MobclickAgent
 * SDK. logEvent and logProductEvent both end in logEventMap, which drops blank keys and unusable
 * values, converts the rest to types the SDK accepts, and swallows any SDK exception.
 */
package analytics

import android.content.Context
import app.ui.ComposeHelper
import com.ql.recovery.bean.Product
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.json.JSONObject

/**
 * 埋点统计
 */
object EventTracker : CoroutineScope by MainScope() {
    fun logEvent(context: Context, eventName: String, vararg params: Pair<String, Any?>) {
        val map = params.toMap()
        logEventMap(context, eventName, map)
    }

    /**
     * Only types 2 to 5 have a name; null or any other value, such as 1, yields null.
     */
    fun periodName(type: Int?): String? {
        return when (type) {
            2 -> "monthly"
            3 -> "quarterly"
            4 -> "yearly"
            5 -> "lifetime"
            else -> null
        }
    }

    fun logEventMap(context: Context, eventName: String, map: Map<*, *>) {
        if (eventName.isBlank()) return
        val safeMap = HashMap<String, Any>(map.size.coerceAtLeast(4))
        for (entry in map.entries) {
            // Keys must be String or null; any other key type throws ClassCastException here,
            // outside the try below.
            val rawKey = entry.key as String?
            val key = rawKey?.trim().orEmpty()
            if (key.isEmpty()) continue

            val value = entry.value
            // Nulls and blank strings are dropped, Booleans become "1" or "0", and numbers other
            // than Int, Long, Short, Float or Double become Double, so a Byte 5 is sent as 5.0.
            val onEventValue: Any? = when (value) {
                null, JSONObject.NULL -> null
                is String -> value.takeIf { !it.isBlank() }
                is Number -> when (value) {
                    is Int, is Long, is Short -> value
                    is Float, is Double -> value
                    else -> value.toDouble()
                }
                is Boolean -> if (value) "1" else "0"
                else -> value.toString().takeIf { !it.isBlank() }
            }
            if (onEventValue == null) {
                value.toString() // 错误的埋点
                continue
            }
            safeMap[key] = onEventValue
        }

        try {
            // When every entry was dropped, the event goes out with no attributes.
            if (safeMap.isEmpty()) {
                MobclickAgent.onEvent(context, eventName)
            } else {
                MobclickAgent.onEventObject(context, eventName, safeMap)
            }
        } catch (t: Throwable) {
            t.message
        }
    }

    fun logProductEvent(context: Context, eventName: String, product: Product?) {
        val type = product?.periodType
        // A null or unknown period type returns here, so no event is logged for that product.
        val vipType = periodName(type) ?: return
        logEventMap(context, eventName, arrayOf(
            "vip_type" to vipType,
            "from_source" to ComposeHelper.tabKey
        ).toMap())
    }
}
