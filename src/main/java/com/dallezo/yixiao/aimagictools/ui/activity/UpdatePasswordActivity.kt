/*
 * Shows a screen with instructions for resetting the minor-mode password: a full-screen background
 * image, a title bar, a heading, one step row per entry of the view model's emailList, and a
 * warning that requests are handled within one working day of receiving the email. renderBody puts
 * the background under renderResetPage. renderResetPage asks the view model to refresh once, then
 * draws each CommonData entry through renderNoticeItem. The back button finishes the activity.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.CommonData
import common.TitleBar

class UpdatePasswordActivity : BaseActivity() {
    @Composable
    override fun renderContent() {
    }

    /**
     * The Box draws its children in order, so the background image sits under the reset page. The
     * dark fill shows wherever the image is transparent.
     */
    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color(0xFF11121C)),
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the drawable to the full box in both directions without keeping
            // its aspect ratio.
            Image(
                painterResource(R.drawable.background_login),
                "",
                Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            renderResetPage(paddingValues)
        }
    }

    @Composable
    fun renderResetPage(paddingValues: PaddingValues) {
        // The viewModels delegate returns the activity-scoped MainViewModel, so each recomposition
        // reads the same instance.
        val viewModel: MainViewModel by viewModels()

        // Because the key is Unit, refreshHomePage runs once, when this composable first enters
        // composition, and not on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.refreshHomePage()
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top padding from paddingValues pushes the title bar below the top inset supplied
            // to renderBody.
            TitleBar(
                modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                title = "修改密码",
                titleColor = Color.White,
                onBackClick = { finish() }
            )

            Spacer(modifier = Modifier.height(20.dp))

            Image(painterResource(R.drawable.ic_reset_passwd), "")

            Spacer(modifier = Modifier.height(20.dp))

            Text("未成年人模式密码重置", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                "若您需要重置未成年人模式的密码，请按照以下步骤操作：",
                color = Color(0xFF999999),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(20.dp))
            // Each entry adds a 20dp spacer followed by its row. With three entries, the spacer
            // above adds 20dp and the loop adds 60dp more. With an empty list, only the spacers
            // above and below remain, leaving a 40dp gap.
            viewModel.emailList.forEachIndexed { index, commonData ->
                Spacer(modifier = Modifier.height(20.dp))
                renderNoticeItem(commonData)
            }

            Spacer(modifier = Modifier.height(20.dp))

            // The outer 15dp padding comes before the background, so it narrows the red box. The
            // inner 10dp padding comes after it, so it insets the text from the box's rounded
            // edge.
            Box(
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color(0xFF1E0F0F), RoundedCornerShape(7.dp))
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    "注意：我们将在收到邮件后的一个工作日内处理您的请求",
                    color = Color(0xFFEE496A),
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * Draws one step: the icon on the left, with the title and a content box stacked to its right.
     * data.icon is passed to painterResource, so it must be a drawable resource id.
     */
    @Composable
    fun renderNoticeItem(data: CommonData) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
            verticalAlignment = Alignment.Top
        ) {
            Image(painterResource(data.icon), "标题icon")

            Spacer(modifier = Modifier.width(10.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    data.title,
                    color = Color(0xFF999999),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(10.dp))

                // The box has a fixed 50dp height with the content text centered vertically, which
                // matches the warning box in renderResetPage.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(Color(0xFF1D1D1D), RoundedCornerShape(7.dp))
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        data.content,
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
