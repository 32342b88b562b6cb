/*
 * The shrinker's names of ExtendedFloatingActionButton's private size fields, read by reflection:
 * c0 = extendedPaddingStart, d0 = extendedPaddingEnd, j0 = originalWidth, k0 = originalHeight.
 */
package com.google.android.material.floatingactionbutton

private fun ExtendedFloatingActionButton.intField(name: String): Int =
    ExtendedFloatingActionButton::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(this)

val ExtendedFloatingActionButton.c0: Int get() = intField("extendedPaddingStart")
val ExtendedFloatingActionButton.d0: Int get() = intField("extendedPaddingEnd")
val ExtendedFloatingActionButton.j0: Int get() = intField("originalWidth")
val ExtendedFloatingActionButton.k0: Int get() = intField("originalHeight")
