package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates in the given pattern: a time in milliseconds, or the server's UTC time stamp text (see
 * formatDate in DateFormat.kt).
 */
object DateUtils {
    @JvmStatic
    fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun format(time: String, pattern: String): String = time.formatDate(pattern)
}
