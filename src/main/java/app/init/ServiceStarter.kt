package app.init

import android.app.Activity
import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.tencent.mmkv.MMKV

/**
 * Starts what needs the user's consent besides analytics: the device's advertising id, which the
 * logins send as "oaid", is read once and kept.
 */
object ServiceStarter {
    @JvmStatic
    fun start(options: Any?, context: Context, activity: Activity) {
        val kv = MMKV.defaultMMKV()
        if (kv.decodeString("oaid").isNullOrBlank()) {
            val oaid = DeviceIdentifier.getOAID(context)
            if (oaid.isNotBlank()) {
                kv.encode("oaid", oaid)
            }
        }
    }
}
