package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * GuideActivity.GuideContent in compiled form (composer and flags passed on), as ComposeLambda
 * kind 13 calls it: the source composable through a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
fun GuideActivity.GuideContent(height: Float, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { GuideContent(height) }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
