/*
 * Invented name of androidx.core's OnApplyWindowInsetsListener: told of a view's window insets, answers the insets
 * to hand on.
 */
package app.insets

import android.view.View

fun interface InsetsListener {
    fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper
}
