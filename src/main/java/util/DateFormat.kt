package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The server's UTC time stamp ("2024-05-01T08:30:00Z", fractions allowed) in the device's time
 * zone and the given pattern. A text that is no such time stamp is returned as it is.
 */
fun String.formatDate(pattern: String): String {
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).format(parser.parse(this)!!)
    } catch (e: ParseException) {
        this
    }
}
