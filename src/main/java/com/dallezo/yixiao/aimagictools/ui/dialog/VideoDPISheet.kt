/*
 * Shows a full-screen dialog with a bottom sheet for picking a video resolution from two options.
 * A local state holds the pending choice, and the option buttons change only that state. The title
 * bar's second callback passes the pending choice to onSelect. Its first callback, like the
 * dialog's dismiss request, calls onDismiss.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dallezo.yixiao.aimagictools.R
import modifiers.backdrop
import androidx.compose.ui.window.Dialog as OverlayDialog
import androidx.compose.ui.window.DialogProperties
import widgets.OptionButton
import widgets.SheetTitleBar

/**
 * 功能描述: 选择视频的分辨率
 *
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun VideoDPISheet(
    dpi: String = "720P",
    isTextToVideo: Boolean? = false,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts at "720P" whatever dpi is, and the effect below then copies dpi in after the first
    // composition. So the first frame may highlight the wrong option.
    var selectDPI by remember { mutableStateOf("720P") }

    // Keyed on Unit, this runs once per entry into composition, so a later change to dpi while the
    // sheet is open is not picked up.
    LaunchedEffect(Unit) {
        selectDPI = dpi
    }
    // usePlatformDefaultWidth = false lets the content span the whole window, so the backdrop
    // layer covers the screen and the sheet can sit flush at the bottom.
    OverlayDialog({ onDismiss() }, DialogProperties(usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Full-screen layer behind the sheet
            Box(modifier = Modifier.fillMaxSize().backdrop(25.dp))
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF222222))
                    .padding(15.dp)
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SheetTitleBar(null, "分辨率", Color.White, R.drawable.icon_cone_white, {
                    onDismiss()
                }) {
                    onSelect(selectDPI)
                }
                Row(Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 30.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Box(modifier = Modifier.weight(1f)) {
                        // The first option is "480P" only when isTextToVideo is true; false or
                        // null gives "720P". For example, with isTextToVideo = null and dpi =
                        // "480P", neither button is highlighted.
                        OptionButton(selectDPI == if (isTextToVideo == true) "480P" else "720P", if (isTextToVideo == true) "480P" else "720P") {
                            selectDPI = if (isTextToVideo == true) "480P" else "720P"
                        }
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    // Both boxes use weight(1f), so they split the row width left after the 20.dp
                    // spacer equally.
                    Box(modifier = Modifier.weight(1f)) {
                        OptionButton(selectDPI == "1080P", "1080P") {
                            selectDPI = "1080P"
                        }
                    }
                }
            }
        }
    }
}
