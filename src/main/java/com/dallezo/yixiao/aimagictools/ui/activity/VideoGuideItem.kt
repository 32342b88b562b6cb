package com.dallezo.yixiao.aimagictools.ui.activity

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import app.ui.callbacks.ResourceItemContent
import com.ql.recovery.bean.ResourceExt

/**
 * One video tool of the guide: the compiled item content ResourceItemContent (its video-tool variant 1:
 * a dark rounded card with the tool's picture, name and subtitle and an arrow) drawn for this entry;
 * a tap opens the tool as home does (ResourceLauncher, kind 1).
 */
@Composable
fun LazyItemScope.VideoGuideItem(guide: ResourceExt, context: Context) {
    val entry = remember(guide) { mutableStateListOf<Any?>(guide) }
    ResourceItemContent(entry, context, 1).invoke(this, 0, currentComposer, 0)
}
