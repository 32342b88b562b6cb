/*
 * Shows an announcement dialog inside AIModelRenderer, with the content stacked on top of a
 * full-width logo image. The overlay holds two icons, a centred grey message and a dark "try now"
 * button. An exit image and a bottom spacer sit below the logo area. The composable keeps no state
 * of its own. The caller is told what happened only through the callbacks: onBtnClick from the
 * button and onDismissed from the exit image.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.BottomSheetDialog as AIModelRenderer
import widget.debounceClickable
import com.dallezo.yixiao.aimagictools.R

/**
 * Suppresses the lint check that is raised because the bottom spacing is computed from
 * configuration.screenHeightDp.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun NoticeDialog(onDismissed: () -> Unit, onBtnClick: () -> Unit) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp  // 屏幕高度(dp)

    // The dismiss-request lambda is a no-op, so in this code onDismissed is reached only by
    // tapping the exit image.
    AIModelRenderer(onDismissRequest = {

    }) {
        Column(Modifier.padding(horizontal = 10.dp)
            .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // aspectRatio is width divided by height, so a 340dp-wide logo is about 340 /
                // 0.8043831 ≈ 423dp tall. That height decides how much room the overlaid column
                // has.
                Image(
                    painter = painterResource(R.drawable.icon_logo),
                    contentDescription = "logo",
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.8043831f),
                    contentScale = ContentScale.FillWidth
                )

                // Drawn after the logo inside the same Box, so it paints over the logo, centred
                // horizontally and pushed 30dp down from its top.
                Column(Modifier.padding(top = 30.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(R.drawable.dialog_ai_icon),
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Image(
                        painter = painterResource(R.drawable.dialog_up_icon),
                        contentDescription = ""
                    )

                    Spacer(Modifier.height(15.dp))

                    Text(text = "新图片新视频模型上线，带来更强大的\n创作体验与丰富效果", color = Color(0xFF666666), fontSize = 14.sp, textAlign = TextAlign.Center)

                    Spacer(Modifier.height(30.dp))

                    Box( modifier = Modifier
                        .width(200.dp)
                        .height(50.dp)
                        .background(Color(0xFF333333), RoundedCornerShape(42))
                        .debounceClickable {
                            onBtnClick()
                    }, contentAlignment = Alignment.Center) {
                        Text(text = "现在试试", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }

                }
            }
            // This sits outside the Box, so it lays out below the logo rather than over it. It
            // uses plain clickable, whereas the button uses debounceClickable.
            Image(painter = painterResource(R.drawable.dialog_exit), "", modifier = Modifier.clickable {
                onDismissed()
            })
            // The gap scales with screen height: 5% of an 800dp screen gives 40dp.
            Spacer(modifier = Modifier.height((screenHeight * 0.05).dp))
        }

    }

}
