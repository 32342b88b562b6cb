/*
 * Shows a bottom sheet that lists AI models and lets the user pick one. AIModelBottomSheet draws a
 * header with a title and a close icon, then a lazy list that builds one CreateModelCell for each
 * entry of aiModelList, marking as checked each entry whose code equals that of aiModel. A tap on
 * a cell passes its model up to onSelected. The sheet keeps no selection state of its own, so the
 * highlighted row changes only when the caller recomposes it with a new aiModel.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.BottomSheetDialog
import com.ql.recovery.bean.AIModel

@Composable
fun AIModelBottomSheet(
    aiModel: AIModel,
    aiModelList: MutableList<AIModel>,
    onSelected: (AIModel) -> Unit,
    onDismiss: () -> Unit
) {
    // onDismiss is handed to BottomSheetDialog and is also the close icon's click handler, so both
    // routes reach the same callback.
    BottomSheetDialog(onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1F)
                .background(Color(0xFF222222), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(start = 15.dp, end = 15.dp, bottom = 50.dp),
        ) {
            Spacer(Modifier.height(20.dp))
            Box(
                modifier = Modifier.fillMaxWidth(1F)
            ) {
                Text(
                    text = "选择模型",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                // close icon
                Image(
                    painterResource(2131230952),
                    "",
                    modifier = Modifier.align(Alignment.CenterEnd)
                        .clickable { onDismiss() }
                )

            }
            Spacer(Modifier.height(20.dp))
            LazyColumn(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Rows are keyed by position only, and an empty list draws just the header. Models
                // are matched by code rather than by identity, so two entries sharing a code would
                // both show as in use.
                items(aiModelList.size) {
                    CreateModelCell(aiModelList[it],
                        aiModel.code == aiModelList[it].code,
                        {
                            onSelected.invoke(it)
                        })
                }
            }
        }
    }
}

/**
 * Draws one 70 dp model row with an icon, a name and description, and a status badge on the right.
 * The whole row is clickable, not just the badge.
 */
@Composable
private fun CreateModelCell(
    model: AIModel,
    isChecked: Boolean,
    onSelected: (AIModel) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(1F).height(70.dp)
            .background(Color(0xFF2C2C2C), RoundedCornerShape(10.dp))
            .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(10.dp))
            .clickable {
                onSelected.invoke(model)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(15.dp))
        Image(
            painterResource(model.icon),
            ""
        )
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            Text(
                text = model.name,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )

            Text(
                text = model.description,
                color = Color(0xFF999999),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // The weighted spacer takes all leftover width, pushing the badge against the right edge
        // whatever the length of the text.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .width(51.dp)
                .height(28.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        if (isChecked) {
                            // Checked rows get a three-stop light gradient. Unchecked rows use two
                            // equal stops, which renders as a flat gray fill.
                            listOf(
                                Color(0xFF82CCF8),
                                Color(0xFFFFFFFF),
                                Color(0xFFBEB8FF),
                            )
                        } else {
                            listOf(
                                Color(0xFF464646),
                                Color(0xFF464646),
                            )
                        }
                    ), shape = RoundedCornerShape(6.dp)
                ), contentAlignment = Alignment.Center
        ) {
            // The text color follows the fill: dark text on the light checked gradient, white text
            // on the gray one. The unchecked state uses the shorter label.
            if (isChecked) {
                Text(
                    text = "使用中",
                    color = Color(0xFF333333),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            } else {
                Text(
                    text = "使用",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )

            }
        }
        Spacer(modifier = Modifier.width(15.dp))
    }
}
