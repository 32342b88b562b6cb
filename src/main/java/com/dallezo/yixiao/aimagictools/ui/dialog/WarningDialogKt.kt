/*
 * Presents a sensitive-content warning inside AIModelRenderer and passes onDismiss through to it.
 * The body is a dark column holding a prohibit icon with its heading, a hint line laid over an
 * image, a bordered card that shows the caller's content under a small label, and a gradient
 * DialogButton. The button and AIModelRenderer receive the same onDismiss callback, so every close
 * path ends in the caller's handler.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.BottomSheetDialog as AIModelRenderer
import widget.GradientButton as DialogButton
import com.dallezo.yixiao.aimagictools.R

/*
 * 警告通用层
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateWarningDialog(content: String, onDismiss: () -> Unit) {

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = { newValue: SheetValue ->
            // 不允许用户拖拽进入 Hidden（隐藏）状态
            newValue != SheetValue.Hidden
        }
    )
    // The lambda is the sheet body. Its 15 dp padding on each side makes the card and the button
    // as wide as the sheet minus 30 dp.
    AIModelRenderer(onDismiss) {
        Column (
            Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222))
                .padding(start = 15.dp, end = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            Spacer(Modifier.height(30.dp))
            IconWithCaption(
                iconResId = R.drawable.prohibit,
                caption = "敏感内容",
                textStyle = TextStyle(color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            )

            Spacer(Modifier.height(20.dp))
            // Image and Text share one 35 dp Box, so the hint is drawn centered on top of the
            // question1 image rather than beside it.
            Box (
                modifier = Modifier.height(35.dp),
                contentAlignment = Alignment.Center
            ){
                Image(
                    painter = painterResource(R.drawable.question1),
                    contentDescription = "",
                )
                Text(
                    "您输入的内容可能包含敏感信息，请修改后重试。",
                    color = Color(0xFF83CBF8),
                    fontSize = 13.sp
                )
            }
            Spacer(Modifier.height(15.dp))
            // This card has a fixed height of 117 dp. Its two children are stacked in a Box, not
            // laid out in a column, so their positions depend entirely on padding.
            Box(modifier = Modifier
                .fillMaxWidth().height(117.dp)
                .background(Color(0xFF262626), RoundedCornerShape(12.dp))
                .border(1.dp, Color(0xFF433D4D),RoundedCornerShape(12.dp))
            ) {
                // The label sits in the card's top-start corner. Its border rounds only topStart
                // and bottomEnd, so it follows the card's rounded top-left corner and reads as a
                // tab.
                Box(
                    modifier = Modifier
                        .width(85.dp).height(31.dp)
                        .background(Color(0xFF2D2D2D), RoundedCornerShape(12.dp))
                        .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text("可能敏感内容", color = Color.White, fontSize = 12.sp)
                }
                // The 40 dp top padding clears the 31 dp label with 9 dp to spare, and 10 dp more
                // pads every side. That leaves the content a text area of 117 - 40 - 20 = 57 dp in
                // height.
                Text(
                    content,
                    modifier = Modifier.padding(top = 40.dp).fillMaxSize().padding(10.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(30.dp))

            // This brush is a linear gradient with three colour stops, used as the button's fill.
            val yuankuBrush = Brush.linearGradient(listOf(Color(0xFF82CCF8), Color.White, Color(0xFFBEB8FF)))
            // The arguments after the named brush and cornerRadius are positional, so
            // Color.DarkGray fills whichever DialogButton parameter sits at that position. The
            // click only forwards to onDismiss.
            DialogButton(
                Modifier
                    .padding(bottom = 30.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                "我知道了",
                brush = yuankuBrush,
                cornerRadius = 12.dp,
                Color.DarkGray,
                onClick = {
                    onDismiss()
                }
            )

        }

    }
}
