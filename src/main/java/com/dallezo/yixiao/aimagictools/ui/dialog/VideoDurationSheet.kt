/*
 * Shows a full-width bottom dialog offering two durations and keeps the choice in local state
 * until the header reports it. The selection starts at firstSeconds, is replaced by seconds in a
 * one-time effect, and changes when an option is tapped. The header's callbacks call onDismiss or
 * onSelect with the current value. The dialog never hides itself, so the caller must stop
 * composing it from those callbacks.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import widgets.OptionButton as SelectableOption
import widgets.SheetTitleBar as SheetHeader

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun VideoDurationSheet(
    seconds: Int = 5,
    firstSeconds: Int = 5,
    secondSeconds: Int = 8,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no keys, so a later change to seconds or firstSeconds keeps the existing
    // selection.
    var selectSeconds by remember { mutableIntStateOf(firstSeconds) }
    // Preselect the incoming value once when the sheet is first shown
    LaunchedEffect(Unit) {
        // If seconds matches neither option (for example, 10 with options 5 and 8), neither option
        // is highlighted, and confirming still sends 10.
        selectSeconds = seconds
    }
    // Turning off the platform default width lets the panel span the full screen width.
    Dialog(
        onDismissRequest = {
            onDismiss()
        },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The full-screen box lets the column align to BottomCenter, which anchors the panel at
        // the bottom.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color(0xFF222222),
                        RoundedCornerShape(12)
                    )
                    .padding(15.dp)
                    .align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both branches of the onSelect lambda pass the current selection: with 8 selected
                // it sends 8, and with 5 selected it sends firstSeconds, which is also 5.
                SheetHeader(
                    null,
                    "视频时长",
                    Color.White,
                    2131230954,
                    { onDismiss.invoke() },
                    { onSelect(if (selectSeconds != firstSeconds) selectSeconds else firstSeconds) }
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, bottom = 30.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Equal weights split the width left after the 20 dp spacer; tapping an option
                    // only updates local state.
                    Box(modifier = Modifier.weight(1f)) {
                        SelectableOption(
                            selected = selectSeconds == firstSeconds,
                            text = "${firstSeconds}秒",
                            onClick = { selectSeconds = firstSeconds }
                        )
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    Box(modifier = Modifier.weight(1f)) {
                        SelectableOption(
                            selected = selectSeconds == secondSeconds,
                            text = "${secondSeconds}秒",
                            onClick = { selectSeconds = secondSeconds }
                        )
                    }
                }
            }
        }
    }
}
