package util

import java.util.Locale

/**
 * A dubbing's length in seconds as minutes and seconds, e.g. 75 → "01:15".
 */
fun formatDuration(seconds: Int): String =
    String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
