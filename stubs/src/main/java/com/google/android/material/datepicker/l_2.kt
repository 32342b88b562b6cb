/*
 * Stand-in for the shrinker-merged class that holds Compose's DrawContext.asDrawTransform object
 * (CanvasDrawScopeKt$asDrawTransform$1): l_2 = DrawTransform, and b is the DrawContext it was made
 * for, a captured field with no public member, read by reflection.
 */
package com.google.android.material.datepicker

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

typealias l_2 = DrawTransform

val DrawTransform.b: DrawContext
    get() {
        val field = javaClass.getDeclaredField("\$this_asDrawTransform")
        field.isAccessible = true
        return field.get(this) as DrawContext
    }
