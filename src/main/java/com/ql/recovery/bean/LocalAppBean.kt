/*
 * Holds a display name, package string, optional file, Drawable icon and support flag.
 */
package com.ql.recovery.bean

import android.graphics.drawable.Drawable
import java.io.File

data class LocalAppBean(
    var name: String,
    var pkg: String = "",
    var path: File? = null,
    var icon: Drawable,
    var isSupport: Boolean
)
