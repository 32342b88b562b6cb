/*
 * Shows a full-screen dialog with a bottom sheet where the user picks a video aspect ratio. The
 * offered ratios depend on the task type, and for text-to-video also on the resolution string.
 * Taps on an option only change a local selection state. That state is reported through onSelect
 * from the title bar's confirm lambda; the dismiss paths call onDismiss instead.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ext.thenIf as conditional
import modes.AITaskType
import modifiers.backdrop
import widgets.SheetTitleBar

/**
 * proportion seeds the initial highlight, and videoDPI is read only for TextToVideo.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun VideoProportionSheet(
    taskType: AITaskType,
    proportion: String = "9:16",
    videoDPI: String = "",
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no key, so later changes to the proportion argument do not reset a selection
    // made while the sheet stays composed.
    val selectPro = remember { mutableStateOf(proportion) }
    // The three lists are parallel: index i gives the label plus the outline width and height in
    // dp, so "16:9" at index 1 draws 23×13 dp. They must keep equal lengths or the grid reads past
    // an end.
    val (titleList, widthList, heightList) = when (taskType) {
        AITaskType.ImageToVideoMulti -> {
            Triple(
                listOf("9:16", "16:9", "4:3", "3:4", "1:1"),
                listOf(13, 23, 22, 17, 19),
                listOf(23, 13, 17, 22, 19)
            )
        }

        AITaskType.ImageToVideoSingle -> {
            Triple(
                listOf("9:16", "16:9", "1:1"),
                listOf(13, 23, 19),
                listOf(23, 13, 19)
            )
        }

        AITaskType.TextToVideo -> {
            // Only the exact string "480P" limits the choice to three ratios; any other value,
            // including the default, offers five.
            if (videoDPI == "480P") {
                Triple(
                    listOf("9:16", "16:9", "1:1"),
                    listOf(13, 23, 19),
                    listOf(23, 13, 19)
                )
            } else {
                Triple(
                    listOf("9:16", "16:9", "4:3", "3:4", "1:1"),
                    listOf(13, 23, 22, 17, 19),
                    listOf(23, 13, 17, 22, 19)
                )
            }
        }

        else -> {
            // Other task types produce an empty grid, while confirming still passes the current
            // selectPro value.
            Triple(
                listOf<String>(),
                listOf<Int>(),
                listOf<Int>()
            )
        }
    }

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
        ) {
            // This layer comes before the column, so it is drawn beneath the sheet content.
            Box(Modifier.fillMaxSize().backdrop(25.dp))
            // Sheet content pinned to the bottom of the dimmed window
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF222222))
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first lambda calls onDismiss; the second passes the current selection to
                // onSelect.
                SheetTitleBar(
                    null,
                    "视频比例",
                    Color.White,
                    2131230954,
                    { onDismiss() },
                    { onSelect.invoke(selectPro.value) }
                )
                Spacer(Modifier.height(20.dp))
                // A single fixed row 90 dp tall; exactly five options use SpaceAround, and any
                // other count uses SpaceBetween.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .fillMaxWidth()
                        .height(90.dp),
                    contentPadding = PaddingValues(vertical = 10.dp),
                    horizontalArrangement = if (titleList.size == 5) Arrangement.SpaceAround else Arrangement.SpaceBetween
                ) {
                    items(titleList.size) { index ->
                        val item = titleList[index]
                        // Selection is matched by string equality, so a proportion not in
                        // titleList highlights nothing.
                        val selected = selectPro.value == item
                        Column(
                            Modifier
                                .fillMaxSize()
                                .conditional(selected) {
                                    // The highlight is added before the padding, so it fills the
                                    // whole cell; clickable comes after the padding and covers
                                    // only the inner area.
                                    background(Color(0xFF32343A), RoundedCornerShape(8.dp))
                                }
                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                .clickable { selectPro.value = item },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Outline preview of the aspect ratio
                            Box(Modifier.height(23.dp)) {
                                // 23 dp is the tallest preview height, so every outline is centred
                                // in a box of equal height and the labels line up.
                                Box(
                                    Modifier
                                        .align(Alignment.Center)
                                        .width(widthList[index].dp)
                                        .height(heightList[index].dp)
                                        .border(1.dp, Color.White, RoundedCornerShape(2.dp))
                                )
                            }
                            Spacer(Modifier.height(5.dp))
                            Text(
                                text = item,
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                // Bottom margin below the option row.
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}
