/*
 * Shows an AI-generated result as markdown in a dark bottom sheet, with a header and two buttons,
 * regenerate and use. The text comes from the caller's result string and is copied into local
 * state, which is refreshed each time result changes. The composable never closes itself: the
 * sheet's own dismiss request and both header clicks go to onDismiss, and the two buttons only
 * call onReGenerate and onUse, so the caller decides whether to keep it shown, replace the result,
 * or remove it.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dallezo.yixiao.aimagictools.R

import app.widget.BottomSheetDialog as AIModelRenderer
import widget.GradientButton as CreateButton
import app.ui.CreateChatMarkdown
import header.SheetHeader as CreateDialogHeadView
import androidx.compose.ui.graphics.Brush.Companion.verticalGradient as CreateGradientBrush

/**
 * AI生成结果底部弹窗（用于主播文案页）
 * 功能：展示AI生成的结果，支持重新生成和使用操作
 * @param result AI生成的最终结果
 * @param onDismiss 关闭弹窗回调
 * @param onReGenerate 重新生成回调
 * @param onUse 使用回调
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateAnchorContentResultDialog(
    result: String,
    onDismiss: () -> Unit,
    onReGenerate: () -> Unit,
    onUse: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    // Held separately from result, starts from result and is refilled by the effect below
    // whenever result changes.
    var content by remember { mutableStateOf(result) }
    // 结果变化时将结果写入显示内容
    LaunchedEffect(result) {
        // LaunchedEffect(result) restarts whenever result changes, so a new result replaces the
        // displayed text while the dialog stays shown.
        content = result
    }
    // The sheet's dismiss request is forwarded unchanged to onDismiss. The trailing lambda is the
    // sheet body, so everything inside the Column is drawn on the 20dp top-rounded dark surface.
    AIModelRenderer(
        onDismissRequest = onDismiss
    ) {
        // 详情弹窗内容布局
        Column(
            modifier = Modifier
                .fillMaxWidth() // 宽度填充屏幕
                .background(
                    color = Color(0xFF222222), // 深色弹窗背景色
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp) // 顶部圆角
                )
        ) {
            // This 15dp gap separates the header from the sheet's rounded top edge, and the 30dp
            // spacer at the bottom balances it.
            Spacer(modifier = Modifier.height(15.dp))
            // 弹窗头部（标题+关闭按钮）
            CreateDialogHeadView(
                title = "生成结果",
                titleColor = Color.White,
                leftIcon = R.drawable.xitu_icon_cha,
                leftClick = { onDismiss() },
                rightClick = { onDismiss() }
            )

            // 结果展示区域===========
            Box(modifier = Modifier.padding(15.dp)) {
                // The markdown view reads content, not result, so it redraws when the effect above
                // writes a new result. The trailing lambda is left empty.
                CreateChatMarkdown(contentText = content) { }
            }

            // 操作按钮（重新生成+使用）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                // Each button applies padding before weight with an equal weight of 1f, so the two
                // split the row evenly, with 15dp at each outer edge and 30dp between them. This
                // button uses a vertical three-colour gradient with white text and a leading icon.
                CreateButton(text = "重新生成",
                    modifier = Modifier.padding(15.dp).weight(1f).height(50.dp),
                    brush = CreateGradientBrush(
                        listOf(
                            Color(0xFFE1DEE6), Color(
                                0xFF605970
                            ), Color(0xFF564C6A)
                        )
                    ),
                    textColor = Color.White,
                    startIcon = painterResource(R.drawable.xitu_icon_xuanzhong),
                    onClick = { onReGenerate() })
                // The horizontal gradient runs from light blue through white to lavender, so the
                // text is black for contrast. The click only reports the choice through onUse.
                CreateButton(
                    text = "使用",
                    modifier = Modifier.padding(15.dp).weight(1f).height(50.dp),
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFF82CCF8), Color(
                                0xFFFFFFFF
                            ), Color(0xFFBEB8FF)
                        )
                    ),
                    textColor = Color.Black,
                    onClick = { onUse() })
            }


            // 底部间距
            Spacer(modifier = Modifier.height(30.dp))
        }
    }

}
