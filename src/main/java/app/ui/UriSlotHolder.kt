package app.ui

import android.net.Uri

/** Told the whole list of picked images each time one of its slots is set. */
fun interface UriSlotHolder {
    fun invoke(uris: List<Uri>)
}
