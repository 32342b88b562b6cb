/*
 * Shows one SceneData entry inside the sheet dialog as a dark rounded card, with a header holding
 * its classify text and a close icon, then its title and its prompt. Both the sheet's own dismiss
 * request and a tap on the close icon call the same onDismiss, so the caller decides whether the
 * sheet goes away.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ql.recovery.bean.SceneData
import app.widget.BottomSheetDialog as SheetDialog
import widget.debounceClickable

@Composable
fun SceneDetailSheet(sceneData: SceneData, onDismiss: () -> Unit) {
    // Dismissal goes only through onDismiss, so the caller must stop showing this composable for
    // the sheet to close.
    SheetDialog(onDismissRequest = onDismiss) {
        // The background is applied before padding, so the 15 dp inset falls inside the dark
        // rounded area rather than around it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(12.dp))
                .padding(15.dp),
        ) {
            // Header row: category on the left, close button on the right
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
            ) {
                // CenterStart and CenterEnd keep the category and the icon at opposite ends of the
                // same 40 dp row.
                Text(
                    text = sceneData.classify,
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // debounceClickable wraps the tap, so rapid repeated taps are filtered before
                // onDismiss runs.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "",
                    modifier = Modifier
                        .size(26.dp)
                        .align(Alignment.CenterEnd)
                        .debounceClickable { onDismiss() },
                    tint = Color.White,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = sceneData.title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The 18 sp line height gives the 12 sp prompt 1.5 times line spacing, which makes
            // long multi-line prompts easier to read.
            Text(
                text = sceneData.prompt,
                color = Color(0xFF999999),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
            )
            // Leaves extra space under the prompt so the text does not sit on the card's bottom
            // edge.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
