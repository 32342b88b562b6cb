/*
 * Explains what teenager mode limits and offers to turn it on. renderBody closes the screen at
 * once when the session already reports the mode as on. Otherwise it stacks the explanation list,
 * a title bar and a bottom action button in one Box. ModeList asks the activity's MainViewModel to
 * load its tips and draws one row per entry with ModeItem. The button hands off to
 * PasswordActivity.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.CommonData
import session.UserSession
import android.content.Intent
import common.TitleBar
import widget.GradientButton as ActionButton

class TeenagerActivity: BaseActivity() {

    @Composable
    override fun renderContent() {
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {

        val context = LocalContext.current
        // This value is read on each composition. The effect below restarts whenever a
        // recomposition reads a different value, and it finishes the activity if the mode is
        // already on, so the screen stays open only while the mode is off.
        val isTeenager = UserSession.isTeenager
        LaunchedEffect(isTeenager) {
            if (isTeenager) {
                finish()
            }
        }

        // Box children draw in order, so the title bar lies over the top image of ModeList and the
        // button lies over the lower part of the list. Only the title bar gets the top inset, so
        // the image starts at the very top of the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF11121C))
        ) {

            ModeList()

            // 标题栏
            TitleBar(
                title = "青少年模式",
                titleColor = Color.White,
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding()),
                onBackClick = { finish() }
            )

            // This starts PasswordActivity and then finishes this screen, so going back from the
            // password step does not return here.
            ActionButton(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp, bottom = 50.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .align(Alignment.BottomCenter),
                text = "开启青少年模式",
                brush = Brush.horizontalGradient(listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))),
                cornerRadius = 12.dp,
                textColor = Color.Black,
                startIcon = painterResource(id = R.drawable.ic_jiaozhangxiaoguo),
                onClick = {
                    context.startActivity(Intent(context, PasswordActivity::class.java))
                    finish()
                }
            )

        }
    }


    @Composable
    fun ModeList() {
        // viewModels() resolves against the activity, so every call here returns the same
        // MainViewModel instance for this activity.
        val viewModel: MainViewModel by viewModels()

        val modeList = viewModel.lisDatas

        // 加载模式数据
        LaunchedEffect(Unit) {
            // Runs once each time ModeList enters composition. The rows below are built from
            // lisDatas as it was read during composition.
            viewModel.updateTeenModeTips()
        }

        // 主内容区
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 顶部图片
            Image(
                painter = painterResource(id = R.drawable.ic_xutangzhuyi),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // 标题文本
            Text(
                text = "青少年模式说明",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(10.dp))

            // 说明文本
            Text(
                text = "开启后将限制部分功能使用",
                color = Color(0xFF999999),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )

            // 功能列表
            modeList.forEach { item ->
                Spacer(modifier = Modifier.height(30.dp))

                // Each row comes after a 30dp gap. An empty list leaves just the image, the title
                // and the explanation text.
                ModeItem(item)
            }
        }
    }

    /**
     * Lays out one entry as an icon followed by text. data.icon is passed to painterResource, so
     * it must hold a drawable resource id, and the icon keeps its own size, scaled to fit.
     */
    @Composable
    fun ModeItem(data: CommonData) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 图标
            Image(
                painter = painterResource(id = data.icon),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(10.dp))

            // 文本内容
            Text(
                text = data.content,
                color = Color(0xFF999999),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
