/*
 * Shows a dark bottom sheet where the user edits a name, starting from the given name, with a live
 * character counter beside the text field. One local input state feeds the text field and the
 * counter. Cancel and a dismiss request from the sheet both call onDismiss. Confirm passes the
 * current text to onUse only when it is not blank, and does not call onDismiss itself, so the
 * caller decides what happens next.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import widget.GradientButton as TextButton
import app.widget.BottomSheetDialog as BottomSheet
import components.ClearableTextField

// Bottom sheet for editing a name (at most 20 characters)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateEditNameSheet(
    name: String,
    onUse: (name:String)->Unit,
    onDismiss:() -> Unit,
) {
    // Starts empty and is filled from name by the effect below, so the field holds the name after
    // the first composition.
    var input by remember { mutableStateOf("")}
    // The Unit key runs this once per entry into composition. A later change to the name argument
    // does not overwrite what the user has typed.
    LaunchedEffect(Unit) {
        input = name
    }

    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = false,
        confirmValueChange = {
            it!=SheetValue.Hidden
        },
    )

    // Swiping away or tapping outside is routed to onDismiss, the same callback the Cancel button
    // uses.
    BottomSheet(
        onDismissRequest = onDismiss
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222))
                .padding(15.dp, 0.dp, 15.dp, 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                text = "编辑名称",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = 16.sp, color = Color.LightGray,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(53.dp)
                    .background(
                        Color(0xFF2C2C2C),
                        RoundedCornerShape(12.dp)
                    )
                    .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the field all the row width left over after the counter and the
                // trailing 10.dp spacer.
                ClearableTextField(
                    modifier = Modifier.height(53.dp).weight(1f),
                    value = input,
                    textStyle = TextStyle(
                        color = Color.LightGray,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    maxLength = 20,
                    onValueChange = { input = it }
                )
                Row {
                    // Shows input.length, which counts UTF-16 chars. For example, "abc" shows
                    // "3/20".
                    Text(
                        text = "${input.length}",
                        color = Color(0xFF999999),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = "/20",
                        color = Color(0xFF999999),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                Modifier.fillMaxWidth()
            ) {
                // Each button has weight(1f), so the two share the row width equally after their
                // own 15.dp padding.
                TextButton(
                    Modifier.padding(15.dp).weight(1f).height(50.dp),
                    text = "取消",
                    brush = Brush.verticalGradient(
                        listOf(Color(0xFFE1DEE6), Color(0xFF605970), Color(0xFF564C6A))
                    ),
                    textColor = Color.LightGray,
                    startIcon = painterResource(2131231392),
                    onClick = {
                        onDismiss.invoke()
                    }
                )
                // Sends input exactly as typed, with leading and trailing spaces kept.
                TextButton(
                    Modifier.padding(15.dp).weight(1f).height(50.dp),
                    text = "确定",
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
                    ),
                    textColor = Color.Black,
                    onClick = {
                        // Blank names are not accepted
                        if (input.isBlank()) return@TextButton
                        onUse.invoke(input)
                    }
                )
            }
            // Adds a small gap below the buttons, on top of the Column's 50.dp bottom padding.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
