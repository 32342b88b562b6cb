package com.dallezo.yixiao.aimagictools.data

import androidx.compose.runtime.mutableIntStateOf

/**
 * Counts the times a task was refused for want of a login; a screen that watches the count opens
 * its login dialog when it changes.
 */
object CloudBaseAuthCall {
    val loginRequestCount = mutableIntStateOf(0)
}
