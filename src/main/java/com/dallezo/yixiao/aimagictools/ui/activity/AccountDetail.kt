/*
 * Shows the profile page on a black background under a title bar, and a click on the title
 * finishes the activity. renderBody draws everything, and renderContent draws nothing. Both rows
 * build their text from UserSession when the page is composed, so the page holds no copy of its
 * own.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import session.UserSession
import widget.BasicTitleBar

/**
 * "个人资料": the logged-in user's nickname and id, as the session holds them.
 */
class AccountDetail : BaseActivity() {

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // This runs inside composition, so it is applied again on each recomposition.
        setStatusBarStyle(true, Color.Black.toArgb())
        // Only the top inset from paddingValues is applied, which keeps the title bar below the
        // status bar. The bottom inset is not used.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(top = paddingValues.calculateTopPadding())
        ) {
            BasicTitleBar(title = "个人资料", titleColor = Color.White, titleClick = { finish() })
            Column(modifier = Modifier.padding(15.dp).fillMaxWidth()) {
                // Each row prefixes a fixed label to the session value.
                TvData(text = "昵称：" + UserSession.userName.value, modifier = Modifier.fillMaxWidth())
                TvData(text = "ID：" + UserSession.userId(), modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
