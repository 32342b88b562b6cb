package device

import android.os.Build
import java.util.Locale

/** The device's brand as the startup check reads it, and the upper-case form it compares. */
object DeviceInfo {
    @JvmStatic
    val brand: String
        get() = Build.BRAND

    @JvmStatic
    fun normalized(value: String): String = value.uppercase(Locale.ROOT)
}
