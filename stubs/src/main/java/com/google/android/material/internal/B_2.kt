/*
 * Material's shrunk name (B_2) of an internal listener interface that R8 merged into the app's
 * CallbackDispatcher: c() = the end icon's refresh that sets its tooltip.
 */
package com.google.android.material.internal

interface B_2 {
    fun c()
}
