/*
 * Shows a modal waiting dialog with an animated GIF from the app assets, above a caption whose
 * trailing dots cycle. One infinite transition drives a float, and that float picks the caption
 * text. A GIF-capable Coil ImageLoader is built once per composition, handed to AsyncImage and
 * shut down when the composable leaves the screen. createGifImageLoader picks the decoder by
 * platform level. Dismissal is left to the caller through onDismiss.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.content.Context
import android.os.Build
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest

/*
 * 等待弹窗
 */
@Composable
fun CreateWaitingDialog( description: String , onDismiss: ()->Unit) {
    // 1. 获取当前的Context
    val context = LocalContext.current

    // Four captions carry zero to three dots. The list size also sets the animation's upper bound,
    // so adding an entry widens the range the animated value runs over.
    val textList = remember { listOf(description, description+".", description+"..", description+"...") }
    // 2. 使用 remember 确保 ImageLoader 在整个 Composable 生命周期内只被创建一次
    val imageLoader = remember {
        createGifImageLoader(context)
    }

    // 3. 确保在 Composable 被销毁时，ImageLoader 的资源也被释放
    //    DisposableEffect 会在组件从屏幕移除时执行其清理代码
    DisposableEffect(Unit) {
        onDispose {
            // This shutdown pairs with the remember above, so the loader lives exactly as long as
            // this composable instance.
            imageLoader.shutdown()
        }
    }


    // The animation target equals the caption count, which is 4f for the four entries.
    val count = textList.size * 1f
    // The value rises linearly from 0 toward count every 1000 ms and restarts at 0. Truncating it
    // selects a caption, so each of the four shows for about 250 ms. For example, 2.6 gives index
    // 2, which is the description plus two dots.
    val infiniteTransition = rememberInfiniteTransition()
    //真实的float
    val realFloat by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = count,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            //设置为Restart，动画会重新从 0 开始执行
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally

            ){
                // The request goes through the shared GIF-capable loader rather than a default
                // one, so the asset is decoded by the component chosen in createGifImageLoader.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data("file:///android_asset/rob.gif")
                        .crossfade(true)
                        .build(),
                    // 5. 将我们创建好的 loader 传递给 AsyncImage
                    imageLoader = imageLoader,
                    contentDescription = ""
                )
                Text(
                    textList[realFloat.toInt()],
                    color = Color.White,
                    fontSize = 12.sp
                )
                // The 100 dp spacer after the caption raises the image and text above the exact
                // center of the dialog's centered Column.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }

}
//创建支持GIF解码的ImageLoader
fun createGifImageLoader(context: Context): ImageLoader {
    return ImageLoader.Builder(context)
        .components {
            // The platform ImageDecoder exists from API 28 (P), so newer devices decode animated
            // images through it, and older ones fall back to Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
}
