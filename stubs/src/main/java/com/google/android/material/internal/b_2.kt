/*
 * Material's shrunk name (b_2) of an internal listener interface that R8 merged into the app's
 * CallbackDispatcher: b(view) = the accessibility command its drag handle performs on the view, answering
 * whether it acted.
 */
package com.google.android.material.internal

import android.view.View

interface b_2 {
    fun b(view: View): Boolean
}
