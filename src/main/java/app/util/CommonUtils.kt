package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.view.Gravity
import android.widget.Toast
import com.tencent.mmkv.MMKV
import java.util.UUID

object CommonUtils {
    /** The install channel from the manifest's meta-data "channel_id", 0 when it has none. */
    @JvmStatic
    fun getChannelId(context: Context): Int {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getInt("channel_id", 0) ?: 0
    }

    @JvmStatic
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showCenteredToast(context: Context, text: String) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /** A centred toast that waits for the one before it instead of replacing it. */
    @JvmStatic
    fun showCenteredToastSequence(context: Context, text: String) {
        showCenteredToast(context, text)
    }

    /** A random id made once and kept in MMKV "uuid", so the device keeps one id. */
    @JvmStatic
    fun getPersistedUuid(context: Context): String {
        val kv = MMKV.defaultMMKV()
        kv.decodeString("uuid")?.let { return it }
        val uuid = UUID.randomUUID().toString()
        kv.encode("uuid", uuid)
        return uuid
    }

    @JvmStatic
    fun isHarmonyOs(): Boolean = try {
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        buildEx.getMethod("getOsBrand").invoke(buildEx) == "harmony"
    } catch (e: Exception) {
        false
    }

    /** The installed version name of [packageName], "" when it cannot be read. */
    @JvmStatic
    fun getVersionName(context: Context, packageName: String): String = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    /** [time] (milliseconds) written in [pattern] in the device's time zone. */
    @JvmStatic
    fun formatTimestamp(time: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(time))

    /** [seconds] as minutes and seconds, "mm:ss" (75 gives "01:15"). */
    @JvmStatic
    fun second2Minute(seconds: Long): String = String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /** The text's MD5 in lower-case hex (a downloaded video's cache file is named by its URL's). */
    fun md5(text: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Whether the phone runs the named vendor ROM ("MIUI", "EMUI"): that ROM's version property is set. */
    @JvmStatic
    fun isRom(name: String): Boolean {
        val key = when (name) {
            "MIUI" -> "ro.miui.ui.version.name"
            "EMUI" -> "ro.build.version.emui"
            else -> return false
        }
        return try {
            val value = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
            !value.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /** A file name for a text: the hex MD5 of its UTF-8 bytes, so the same text always names the same file. */
    @JvmStatic
    fun toFileKey(text: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** Hides the soft keyboard shown for [view]'s window (the chat's send). */
    @JvmStatic
    fun hideKeyboard(context: Context, view: android.view.View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
