package com.dallezo.yixiao.aimagictools.bean

/** An icon and a line of text (the subscription screen's marquee items). */
data class PromptItem(val iconRes: Int, val text: String)
