/*
 * Shows a full-screen Compose dialog with a tall image card, a fading dark overlay on the card's
 * lower part holding up to three lines of text and a button, and a close icon beneath the card.
 * The caller controls visibility: the dialog stays up while this function is composed, so
 * onDismiss must make the caller stop composing it, whether it comes from the close icon, a back
 * press or an outside tap. The button only calls onTap and leaves closing to the caller.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.dallezo.yixiao.aimagictools.R
import widget.GradientButton

/**
 * img is a drawable resource id handed to painterResource, and content is cut with an ellipsis
 * after three lines.
 */
@Composable
fun ImageDialog(
    content: String,
    img: Int,
    onTap: () -> Unit,
    onDismiss: () -> Unit
) {

    val dialogView = @Composable {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                // The 30dp side padding sets the card width, and the aspect ratio then fixes its
                // height: on a 360dp-wide window the card is 300dp wide and about 555dp tall. The
                // image uses the same ratio, so it fills the clipped card.
                Box(modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxWidth()
                    .aspectRatio(0.54022986f)
                    .clip(RoundedCornerShape(6.dp))
                    .align(Alignment.CenterHorizontally)) {
                    val painter = painterResource(img)
                    Image(painter = painter, "", Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.54022986f), contentScale = ContentScale.Fit)
                    // This column is aligned to the card's bottom and drawn after the image, so it
                    // overlays the image. Its gradient runs from transparent to near-black, which
                    // keeps the white text readable over any picture.
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color(0x00000000),
                                    Color(0xFF050505)
                                )
                            )
                        )
                        .padding(10.dp)) {
                        Text(content, color = Color.White, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 3)
                        Spacer(modifier = Modifier.height(10.dp))
                        GradientButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(45.dp),
                            text = "复用示例",
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFF82CCF8),
                                    Color(0xFFFFFFFF),
                                    Color(0xFFBEB8FF)
                                )
                            ),
                            textColor = Color.Black,
                            startIcon = painterResource(R.drawable.icon_copy),
                            onClick = { onTap() })
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // The close icon sits under the card, outside the clipped box, and only reports
                // dismissal through onDismiss.
                Image(painter = painterResource(R.drawable.ic_close), contentDescription = "", modifier = Modifier
                    .clickable {
                        onDismiss()
                    })
            }
        }
    }

    // With usePlatformDefaultWidth off, the window spans the full screen width, so the 30dp
    // padding decides the card size instead of the platform dialog width.
    Dialog(onDismissRequest = { onDismiss() }, properties = DialogProperties(
        usePlatformDefaultWidth = false
    )) {
        dialogView()
    }
}
