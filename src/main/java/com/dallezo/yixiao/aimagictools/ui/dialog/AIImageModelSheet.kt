/*
 * Shows a bottom sheet where the user picks an image-generation model and an output aspect ratio,
 * then confirms both together. AIImageModelBottomSheet keeps the chosen model and ratio as local
 * Compose state seeded from its aiModel argument. Tapping a row drawn by CreateModelCell sets
 * currentModel, which relaunches an effect that refills the ratio list for that model's code and
 * resets the ratio to the first entry. Nothing reaches the caller until the confirm button passes
 * the current model and ratio to onSelected; the close icon goes through onDismiss.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ql.recovery.bean.AIModel
import app.widget.BottomSheetDialog as BaseBottomSheet
import ext.thenIf as conditional
import modes.AITaskType
import widget.GradientButton

/**
 * Draws one model row with its icon, name and description, and a check-state image at the end. The
 * row holds no state: a tap anywhere on it reports this row's model through onSelected, and
 * isChecked alone picks which of the two indicator images is drawn.
 */
@Composable
private fun CreateModelCell(mode: AIModel, isChecked: Boolean, onSelected: (AIModel) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .background(Color(0xFF2C2C2C), RoundedCornerShape(10.dp))
            .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(10.dp))
            .clickable { onSelected(mode) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(15.dp))
        Image(painterResource(mode.icon), "")
        Spacer(Modifier.width(10.dp))
        // Weight 1f makes the text column take the leftover width, which keeps the indicator at
        // the row's end whatever the text length.
        Column(Modifier.weight(1f)) {
            Text(
                mode.name,
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(5.dp))
            Text(
                mode.description,
                color = Color(0xFF999999),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Spacer(Modifier.width(10.dp))
        Box(contentAlignment = Alignment.Center) {
            Image(
                painterResource(if (isChecked) 2131231435 else 2131231436),
                null,
                modifier = Modifier.size(18.dp)
            )
        }
        Spacer(Modifier.width(15.dp))
    }
}

/**
 * The caller's aiModel only seeds the selection. Because remember has no key, a different aiModel
 * passed after the first composition is not picked up.
 */
@Composable
fun AIImageModelBottomSheet(
    taskType: AITaskType,
    aiModel: AIModel,
    aiModelList: List<AIModel>,
    onSelected: (AIModel, String) -> Unit,
    onDismiss: () -> Unit
) {
    var currentModel by remember {
        mutableStateOf(aiModel)
    }
    // This is a snapshot state list, so clearing and refilling it inside the effect recomposes the
    // ratio grid without reassigning the variable.
    var sizeList = remember { mutableStateListOf<String>() }
    // The 9:16 seed shows only until the effect first runs. The effect then overwrites it with the
    // first ratio in the model's list, so for the NanoBanana codes the start value becomes auto.
    var currentSize by remember { mutableStateOf("9:16") }

    // Reload the supported aspect ratios whenever the selected model changes
    LaunchedEffect(currentModel) {
        // Clearing first keeps the ratios of two models from mixing. Every branch then resets
        // currentSize to the new first entry, so a ratio picked for the previous model is dropped
        // even if the new model supports it too. For example, switching from a SeeDream model at
        // 1:1 to GlmImageAi leaves 9:16 selected.
        sizeList.clear()
        when (currentModel.code) {
            "SeeDream40", "SeeDream45", "SeeDream5LITE" -> {
                sizeList.addAll(listOf("9:16", "16:9", "4:3", "3:4", "1:1", "3:2", "2:3"))
                currentSize = sizeList.first()
            }
            "NanoBanana", "NanoBananaPro" -> {
                sizeList.addAll(listOf("auto", "9:16", "16:9", "4:3", "3:4", "1:1", "3:2", "2:3", "4:5", "5:4", "21:9"))
                currentSize = sizeList.first()
            }

            "GlmImageAi" -> {
                sizeList.addAll(listOf("9:16", "16:9", "4:3", "3:4", "1:1", "3:2", "2:3"))
                currentSize = sizeList.first()
            }

            else -> {
                // Any code not listed above, txt2Image included, gets the ten ratios without auto.
                sizeList.addAll(listOf("9:16", "16:9", "4:3", "3:4", "1:1", "3:2", "2:3", "4:5", "5:4", "21:9"))
                currentSize = sizeList.first()
            }
        }
    }

    BaseBottomSheet(onDismissRequest = onDismiss) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(topStart = 21.dp, topEnd = 21.dp))
                .padding(start = 15.dp, end = 15.dp)
        ) {
            item {
                Spacer(Modifier.height(20.dp))
                Box(Modifier.fillMaxWidth()) {
                    Text(
                        "切换模型",
                        modifier = Modifier.align(Alignment.CenterStart),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Image(
                        painterResource(2131230952),
                        "",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable { onDismiss() }
                    )
                }
                Spacer(Modifier.height(20.dp))
                // This inner list scrolls the same way as the outer LazyColumn, and Compose throws
                // when such a list is measured with unbounded height. heightIn gives it a 1000dp
                // upper bound so it can be measured.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 1000.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    items(aiModelList.size) { index ->
                        val model = aiModelList[index]
                        // The hidden model becomes an empty Box rather than being dropped from the
                        // count, so item indices still match positions in aiModelList.
                        if (taskType == AITaskType.ImageToImageMulti && model.code == "txt2Image") {
                            // Text-to-image is not offered for multi-image tasks
                            Box {}
                        } else {
                            // The checked state compares codes, not object identity, so a separate
                            // instance with the same code as aiModel still shows as checked.
                            CreateModelCell(aiModelList[index], currentModel.code == model.code) {
                                currentModel = aiModelList[index]
                            }
                        }
                    }
                }
                Spacer(Modifier.height(20.dp))
                Text(
                    "生成比例",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(10.dp))
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(65.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Every outline keeps its longer side within the 23dp Box below. For example,
                    // 16:9 draws 23 by 13 and 9:16 draws 13 by 23. The auto entry gets 18 by 18
                    // but takes the icon branch instead, and any unlisted ratio would fall to a 0
                    // by 0 outline.
                    items(sizeList.size) { index ->
                        val size = sizeList[index]
                        // Outline dimensions that preview the aspect ratio
                        val boxWidth = when (size) {
                            "1:1" -> 17
                            "2:3" -> 17
                            "3:2" -> 22
                            "3:4" -> 17
                            "4:3" -> 23
                            "4:5" -> 17
                            "5:4" -> 22
                            "16:9" -> 23
                            "21:9" -> 21
                            "9:16" -> 13
                            "auto" -> 18
                            else -> 0
                        }
                        val boxHeight = when (size) {
                            "1:1" -> 17
                            "2:3" -> 22
                            "3:2" -> 17
                            "3:4" -> 23
                            "4:3" -> 17
                            "4:5" -> 22
                            "5:4" -> 17
                            "16:9" -> 13
                            "21:9" -> 9
                            "9:16" -> 23
                            "auto" -> 18
                            else -> 0
                        }
                        // The two conditional modifiers test opposite conditions, so the selected
                        // tile gets the filled background and every other tile is drawn at half
                        // opacity. A tap only updates currentSize, and nothing leaves the sheet
                        // until confirm.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .conditional(currentSize == size) {
                                    Modifier.background(Color(0xFF32343A), RoundedCornerShape(8.dp))
                                }
                                .conditional(currentSize != size) {
                                    Modifier.alpha(0.5f)
                                }
                                .padding(horizontal = 15.dp, vertical = 10.dp)
                                .clickable { currentSize = size },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // auto has no shape to preview, so it shows an icon and a fixed label
                            // in place of an outline and the ratio text.
                            if (size == "auto") {
                                Image(painterResource(2131231497), "")
                                Spacer(Modifier.height(5.dp))
                                Text("自动", color = Color.White, fontSize = 12.sp)
                            } else {
                                Box(Modifier.height(23.dp)) {
                                    Box(
                                        Modifier
                                            .align(Alignment.Center)
                                            .width(boxWidth.dp)
                                            .height(boxHeight.dp)
                                            .border(1.dp, Color.White, RoundedCornerShape(2.dp))
                                    )
                                }
                                Spacer(Modifier.height(5.dp))
                                Text(size, color = Color.White, fontSize = 12.sp)
                            }
                        }
                    }
                }
                Spacer(Modifier.height(20.dp))
                GradientButton(
                    Modifier.height(50.dp),
                    "确定",
                    Brush.horizontalGradient(
                        listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
                    ),
                    12.dp,
                    Color.Black
                ) {
                    // Passes the model and ratio as they stand in local state. The sheet does not
                    // dismiss itself here, so closing it after confirm is left to the caller.
                    onSelected(currentModel, currentSize)
                }
                Spacer(Modifier.height(30.dp))
            }
        }
    }
}
