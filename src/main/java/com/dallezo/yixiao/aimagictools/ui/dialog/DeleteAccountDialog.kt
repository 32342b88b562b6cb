/*
 * Builds a bottom-sheet confirmation panel: a dark 250dp-high column with rounded top corners
 * holds a title, a message and two equal-width gradient buttons side by side. The function keeps
 * no state of its own. The first button and the sheet's own dismiss request both call onDismiss,
 * and only the second button calls onDelete. What each action leads to is decided by the caller
 * through these two callbacks.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.widget.BottomSheetDialog
import widget.GradientButton

@Composable
fun CreateDeleteAccountDialog(onDismiss: () -> Unit, onDelete: () -> Unit) {
    // The fixed 250dp height must hold the three spacers (20 + 20 + 50 = 90dp) and the 50dp button
    // row, which leaves about 110dp for the title and the message together.
    BottomSheetDialog(
        onDismissRequest = onDismiss,
        content = {
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .background(
                        color = Color(0xFF222222),
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp
                        )
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = "\u63d0\u793a",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The 20dp horizontal padding keeps the wrapped message away from both sides of
                // the panel; it is bold like the title but 2sp smaller.
                Text(
                    modifier = Modifier.padding(
                        horizontal = 20.dp
                    ),
                    text = "\u6ce8\u9500\u8d26\u53f7\u5c06\u4f1a\u6e05\u9664\u60a8\u8d26\u53f7\u7684\u6240\u6709\u6570\u636e(\u5305\u62ec\u8ba2\u9605\u4fe1\u606f)\uff0c\u5e76\u4e14\u5220\u9664\u4f60\u7684\u8d26\u53f7\u5b58\u5728\uff0c\u60a8\u786e\u5b9a\u8981\u6ce8\u9500\u60a8\u7684\u8d26\u53f7\u5417\uff1f",
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(50.dp))

                // The Row has no fillMaxWidth, but because its children use weight it still spans
                // the Column's width minus the 15dp padding on each side.
                Row (
                    modifier = Modifier
                        .padding(
                            horizontal = 15.dp,
                            vertical = 0.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This button is wired to onDismiss, the same callback the sheet calls on a
                    // dismiss request, so tapping it and dismissing the sheet reach the caller in
                    // the same way.
                    GradientButton(
                        modifier = Modifier
                            .height(50.dp)
                            .weight(1f),
                        text = "\u53d6\u6d88",
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFFCECBD6),
                                Color(0xFF625A71),
                                Color(0xFF574D6B),
                            )
                        ),
                        cornerRadius = Dp(12.0f),
                        textColor = Color.White,
                        onClick = onDismiss
                    )

                    // The fixed 20dp gap is measured before the weights split what is left, so
                    // each button gets (row width − 20dp) / 2.
                    Spacer(modifier = Modifier.width(20.dp))

                    // Only this button calls onDelete. It pairs a light horizontal gradient with
                    // black text, while the first button pairs a vertical gradient ending in dark
                    // colors with white text.
                    GradientButton(
                        modifier = Modifier
                            .height(50.dp)
                            .weight(1f),
                        text = "\u786e\u5b9a",
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFF82CCF8),
                                Color(0xFFFFFFFF),
                                Color(0xFFBEB8FF),
                            )
                        ),
                        cornerRadius = Dp(12.0f),
                        textColor = Color.Black,
                        onClick = onDelete
                    )
                }
            }
        },
    )
}
