package com.dallezo.yixiao.aimagictools.ui.activity

/** Which rows the account settings page offers: logging out needs a logged-in user. */
enum class OptionsType {
    HasLogin,
    NoLogin
}
