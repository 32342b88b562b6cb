package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.runtime.MutableState

/**
 * The compiled form's name for the chat screen's isGenerating state (its setter is setLoginDialogVisible), as
 * the chat list's rows read it (app.ui.callbacks.ListItemLambda variant 1): a state whose value is isGenerating,
 * read through it and written through setLoginDialogVisible, so a row that reads it follows the flag.
 */
val AIChatActivity.loginDialogVisible: MutableState<Boolean>
    get() = object : MutableState<Boolean> {
        override var value: Boolean
            get() = isGenerating
            set(value) = setLoginDialogVisible(value)

        override fun component1(): Boolean = value

        override fun component2(): (Boolean) -> Unit = { value = it }
    }
