/*
 * Holds prebuilt composable content lambdas as fields of nested objects that are named after the
 * dialogs, so the same lambda instances can be passed wherever those dialogs take content. The
 * lambdas take no arguments and read no shared state. Their sizes, colors and strings are all
 * hard-coded.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable content lambdas shared by the dialogs.
 */
object ComposableSingletons {

    /** 音频提取进度弹窗 - 渐进色变带进度条 */
    object CustomProgressDialogKt {
        /**
         * Draws a fixed 149 by 171 dp white card with 13 dp rounded corners. Its children are
         * centered horizontally and stacked from the top: a gap, the progress bar, another gap,
         * then the bold caption.
         */
        val lambda1: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .width(149.dp)
                    .height(171.dp)
                    .background(Color.White, RoundedCornerShape(13.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One 20 dp value serves both spacers, so the bar sits 20 dp below the card's top
                // edge and the caption sits 20 dp below the bar. The rest of the fixed height
                // stays empty under the caption.
                val heightDp = 20
                Spacer(Modifier.height(heightDp.dp))
                // The two ARGB colors are passed by position, so swapping them swaps their roles
                // in GradientProgressBar.
                GradientProgressBar(
                    Color(0xFF6FD0F7),
                    Color(0xFFBABFFD)
                )
                Spacer(Modifier.height(heightDp.dp))
                Text(
                    "音频提取中",
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /** 手机号登录弹窗 */
    object PhoneLoginDialogKt {
        /**
         * Gray 14 sp hint text asking for a phone number. lambda3 uses the same style for the
         * verification code.
         */
        val lambda1: @Composable () -> Unit = {
            val fontSize = 14.sp
            val color = Color(0xFF999999)
            Text(
                "请输入手机号",
                color = color,
                fontSize = fontSize
            )
        }

        /**
         * Loads a drawable by its raw numeric resource id and pads it 5 dp on the leading side.
         * The empty content description gives accessibility services no label for it. lambda4 does
         * the same with a different id.
         */
        val lambda2: @Composable () -> Unit = {
            val painter = painterResource(2131231130)
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.padding(start = 5.dp)
            )
        }

        val lambda3: @Composable () -> Unit = {
            val fontSize = 14.sp
            val color = Color(0xFF999999)
            Text(
                "请输入验证码",
                color = color,
                fontSize = fontSize
            )
        }

        val lambda4: @Composable () -> Unit = {
            val painter = painterResource(2131231131)
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.padding(start = 5.dp)
            )
        }

        val lambda5: @Composable () -> Unit = {
        }
    }
}
