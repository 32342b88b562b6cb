package com.dallezo.yixiao.aimagictools.data

import android.content.Context

/**
 * The before and after pictures of the Nano Banana templates: drawables nano_before_N and
 * nano_after_N, N counting from 1 for template index 0.
 */
object TemplateImages {
    fun resourcesFor(context: Context, index: Int): Pair<Int, Int> {
        val res = context.resources
        return Pair(
            res.getIdentifier("nano_before_${index + 1}", "drawable", context.packageName),
            res.getIdentifier("nano_after_${index + 1}", "drawable", context.packageName)
        )
    }
}
