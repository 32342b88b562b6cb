package util

import android.view.View
import app.view.ViewUtil

/** Runs [action] on a click, ignoring further clicks within [windowMs] (ViewUtil.clickThrottle). */
fun View.throttleClick(windowMs: Long, action: () -> Unit) {
    ViewUtil.clickThrottle(this, windowMs) { action() }
}
