/*
 * Builds a bottom-sheet dialog for setting subtitle style: text color, video proportion, subtitle
 * position and subtitle size, above a preview frame. All choices live in remembered Compose state
 * seeded from the default parameters, and each change is also reported at once through its
 * callback, so the caller keeps its own copy in step. A LaunchedEffect keyed on the selected
 * proportion resets the position slider and its scale whenever the proportion changes. It also
 * runs on first composition, so the preset position replaces defaultPosition straight away.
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ql.recovery.bean.Resource

import app.widget.BottomSheetDialog as BottomDialog
import common.ValueSlider
import ext.thenIf as conditional

import subtitle.SubtitlePreview

import header.SheetHeader as sheetHeader

/**
 * Shows the subtitle settings sheet. defaultProportion must be two integers joined by ":", and
 * defaultColor must be blank or a string that android.graphics.Color.parseColor accepts, or
 * composition throws. Both the header's left and right icons, and the dialog's dismiss request,
 * call onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateNovelSettingSheet(
    defaultColor: String,
    defaultSize: Float,
    defaultPosition: Float,
    defaultProportion: String,
    onColorChanged: (String) -> Unit,
    onSizeChanged: (Float) -> Unit,
    onPosition: (Float) -> Unit,
    onProportionChanged: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = {
                it != SheetValue.Hidden
            },
        )
    // Color swatches. type carries the color string that is stored and sent to onColorChanged, and
    // icon is the drawable drawn in the swatch. The first entry's type is an empty string, which
    // hides the preview text when chosen (see the isNotBlank check below).
    val textStyleList =
        listOf(
            Resource("", 2131231428, ""),
            Resource("#FFFFFF", 2131231420, ""),
            Resource("#333333", 2131231421, ""),
            Resource("#D95937", 2131231422, ""),
            Resource("#FF9E0D", 2131231423, ""),
            Resource("#0CD85A", 2131231424, ""),
            Resource("#7C6FFC", 2131231425, ""),
            Resource("#6FD0F7", 2131231426, ""),
            Resource("#FC53AD", 2131231427, ""),
        )
    // The state is remembered without a key, so later changes to defaultColor, defaultProportion,
    // defaultPosition or defaultSize do not reset what the user has picked.
    var selectTextColor by remember { mutableStateOf(defaultColor) }
    val videoProportionList = listOf("9:16", "16:9", "4:3", "3:4", "1:1")
    var selectProportion by remember { mutableStateOf(defaultProportion) }

    // Fraction from 0 to 1 that the position slider shows.
    var sliderPosition by remember { mutableFloatStateOf(defaultPosition) }
    var sliderSize by remember {
        mutableFloatStateOf(defaultSize)
    }
    // Scale that turns the position fraction into the value passed to onPosition. It is set per
    // proportion by the effect below.
    var sliderMaxPosition by remember { mutableFloatStateOf(1F) }
    // Reset the subtitle position and its range whenever the video proportion changes
    LaunchedEffect(selectProportion) {
        // Each preset fraction equals the preset value divided by the scale. For example, 850 /
        // 1024 = 0.8300781 and 450 / 576 = 600 / 768 = 0.78125, so the slider and the callback
        // agree before any drag.
        when (selectProportion) {
            "9:16" -> {
                // "9:16", "3:4" and "1:1" share the same scale of 1024 and the same preset of 850.
                sliderPosition = 0.8300781f
                sliderMaxPosition = 1024f
                onPosition(850f)
            }

            "16:9" -> {
                // For "16:9", a later drag to 0.5 reports 576 × 0.5 = 288 through onPosition.
                sliderPosition = 0.78125f
                sliderMaxPosition = 576f
                onPosition(450f)
            }

            "4:3" -> {
                sliderPosition = 0.78125f
                sliderMaxPosition = 768f
                onPosition(600f)
            }

            "3:4" -> {
                sliderPosition = 0.8300781f
                sliderMaxPosition = 1024f
                onPosition(850f)
            }

            "1:1" -> {
                sliderPosition = 0.8300781f
                sliderMaxPosition = 1024f
                onPosition(850f)
            }

            else -> {
                // An unknown proportion gets a scale of 0, so every later drag reports 0, and
                // onPosition is not called here.
                sliderPosition = 0f
                sliderMaxPosition = 0f
            }
        }
    }


    BottomDialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            sheetHeader(
                title = "字幕样式",
                titleColor = Color.White,
                leftIcon = 2131231183,
                rightIcon = 2131231455,
                leftClick = {
                    onDismiss()
                },
                rightClick = {
                    onDismiss()
                },
            )
            // The proportion string is parsed into integers. "9:16" becomes [9, 16]. A non-numeric
            // part, including the single empty part that an empty string produces, makes toInt
            // throw NumberFormatException.
            val proportion =
                selectProportion.split(":")
                    .map {
                        it.toInt()
                    }
            // A string with no ":" gives one part. In that case the whole body below (preview,
            // swatches, proportion chips and sliders) is skipped and only the header shows.
            if (proportion.size == 2) {
                // "9:16" gives 9 / 16 = 0.5625. The frame keeps this width-to-height ratio while
                // its height is capped at 250 dp.
                val aspectRatio = proportion[0].toFloat() / proportion[1]
                Box(
                    modifier =
                        Modifier
                            .padding(15.dp)
                            .heightIn(max = 250.dp)
                            .aspectRatio(aspectRatio)
                            .clip(RoundedCornerShape(14.dp))
                            .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(2131231419),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // An empty color means no subtitle preview, and it also keeps parseColor from
                    // being given a blank string.
                    if (selectTextColor.isNotBlank()) {
                        // The preview gets the inverted fraction. The 9:16 preset of 0.8300781
                        // arrives as about 0.17. Font size is the size fraction times 100, so the
                        // slider range 0.08 to 0.2 gives 8 to 20 sp.
                        SubtitlePreview(
                            1 - sliderPosition,
                            textStyle =
                                TextStyle(
                                    color = Color(android.graphics.Color.parseColor(selectTextColor)),
                                    fontSize = (sliderSize * 100).sp,
                                    fontWeight = FontWeight.SemiBold,
                                ),
                            textColor =
                                if (selectTextColor == textStyleList[0].type) {
                                    Color.DarkGray
                                } else {
                                    Color.White
                                },
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    modifier =
                        Modifier
                            .padding(start = 15.dp)
                            .fillMaxWidth()
                            .height(45.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // One row of 45 dp swatches. The gradient border and shadow block goes to
                    // conditional together with the test of whether this swatch's type is the
                    // current color.
                    items(textStyleList.size) { index ->
                        Box(
                            modifier =
                                Modifier
                                    .width(45.dp)
                                    .height(45.dp)
                                    .background(Color(0xFF333333), RoundedCornerShape(10.dp))
                                    .conditional(selectTextColor == textStyleList[index].type) {
                                        this
                                            .border(
                                                width = 1.dp,
                                                shape = RoundedCornerShape(8.dp),
                                                brush = Brush.linearGradient(listOf(Color(0xFF6FD0F7), Color(0xFFBABFFD))),
                                            )
                                            .shadow(
                                                8.dp,
                                                RoundedCornerShape(8.dp),
                                                true,
                                                Color(0x3392C8FA),
                                                Color(0x3392C8FA),
                                            )
                                    }
                                    .clickable {
                                        // Local state is updated before the callback, so the
                                        // caller receives the newly picked value.
                                        selectTextColor = textStyleList[index].type
                                        onColorChanged(selectTextColor)
                                    },
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter = painterResource(textStyleList[index].icon),
                                contentDescription = "",
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    "视频比例",
                    modifier = Modifier.padding(start = 15.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // Proportion chips use the same row layout and the same selected-style block as
                // the swatches.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    modifier =
                        Modifier
                            .padding(start = 15.dp)
                            .fillMaxWidth()
                            .height(45.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(videoProportionList.size) { index ->
                        Box(
                            modifier =
                                Modifier
                                    .width(81.dp)
                                    .height(39.dp)
                                    .background(Color(0xFF333333), RoundedCornerShape(10.dp))
                                    .conditional(selectProportion == videoProportionList[index]) {
                                        this
                                            .border(
                                                width = 1.dp,
                                                shape = RoundedCornerShape(8.dp),
                                                brush = Brush.linearGradient(listOf(Color(0xFF6FD0F7), Color(0xFFBABFFD))),
                                            )
                                            .shadow(
                                                8.dp,
                                                RoundedCornerShape(8.dp),
                                                true,
                                                Color(0x3392C8FA),
                                                Color(0x3392C8FA),
                                            )
                                    }
                                    .clickable {
                                        // Changing selectProportion restarts the LaunchedEffect
                                        // above. So after onProportionChanged, the position slider
                                        // is reset and onPosition receives the new preset, for
                                        // example 450 after picking "16:9".
                                        selectProportion = videoProportionList[index]
                                        onProportionChanged(selectProportion)
                                    },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Size of the small frame that sketches the proportion
                            val frameWidth =
                                when (videoProportionList[index]) {
                                    "1:1" -> 17.dp
                                    "3:4" -> 17.dp
                                    "4:3" -> 23.dp
                                    "16:9" -> 23.dp
                                    "9:16" -> 13.dp
                                    else -> 0.dp
                                }
                            // The frame sizes roughly follow each ratio. "16:9" is 23 × 13 dp and
                            // "9:16" is 13 × 23 dp, so the chip sketches the shape next to its
                            // label.
                            val frameHeight =
                                when (videoProportionList[index]) {
                                    "1:1" -> 17.dp
                                    "3:4" -> 22.dp
                                    "4:3" -> 17.dp
                                    "16:9" -> 13.dp
                                    "9:16" -> 23.dp
                                    else -> 0.dp
                                }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box(
                                    modifier =
                                        Modifier
                                            .width(frameWidth)
                                            .height(frameHeight)
                                            .border(1.dp, Color.White, RoundedCornerShape(2.dp)),
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    videoProportionList[index],
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    "字幕位置",
                    modifier = Modifier.padding(start = 15.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Box(
                    modifier = Modifier.padding(horizontal = 15.dp),
                ) {
                    // The position slider works on a 0–1 fraction. The callback gets the fraction
                    // times the current scale, not the raw fraction.
                    ValueSlider(
                        modifier =
                            Modifier
                                .padding(end = 30.dp)
                                .fillMaxWidth()
                                .align(Alignment.CenterStart),
                        value = sliderPosition,
                        onValueChange = {
                            sliderPosition = it
                            onPosition(sliderMaxPosition * it)
                        },
                        valueRange = 0f..1f,
                    )
                    // The label shows the fraction as a whole percentage, with no decimals. The
                    // 0.8300781 preset reads "83". String.format uses the default locale.
                    Text(
                        String.format("%.0f", sliderPosition * 100),
                        modifier =
                            Modifier
                                .padding(start = 15.dp)
                                .align(Alignment.CenterEnd),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    "字幕大小",
                    modifier = Modifier.padding(start = 15.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Box(
                    modifier = Modifier.padding(horizontal = 15.dp),
                ) {
                    // The size slider passes the raw fraction, from 0.08 to 0.2, to onSizeChanged.
                    // The ×100 scaling is applied only to the preview font and to the label.
                    ValueSlider(
                        modifier =
                            Modifier
                                .padding(end = 30.dp)
                                .fillMaxWidth()
                                .align(Alignment.CenterStart),
                        value = sliderSize,
                        onValueChange = {
                            sliderSize = it
                            onSizeChanged(sliderSize)
                        },
                        valueRange = 0.08f..0.2f,
                    )
                    // The label shows the same number as the preview's sp size, so 0.12 reads
                    // "12".
                    Text(
                        String.format("%.0f", sliderSize * 100),
                        modifier =
                            Modifier
                                .padding(start = 15.dp)
                                .align(Alignment.CenterEnd),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // Bottom padding, so the last slider is not flush with the sheet edge.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}
