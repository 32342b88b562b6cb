/*
 * Renders chat messages in Compose. messageBubble draws a model reply: a logo header, an optional
 * collapsible reasoning panel from thinkingSection, the answer as Markdown in a classic TextView,
 * and a footer with two clickable icons. messageBody draws a user message as an optional image
 * above plain text, aligned to the end edge. Reply text flows from the ChatMessage through
 * remembered derived state into Markwon, which parses it and loads embedded images through a Coil
 * loader with memory and disk caches. The isGenerating flag drives the reasoning status label, and
 * onStopGeneration is handed to the second footer action.
 */
package app.ui.lambda

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.util.DebugLogger
import com.dallezo.yixiao.aimagictools.R
import com.ql.recovery.bean.ChatMessage
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.coil.CoilImagesPlugin
import app.ui.callbacks.NoArgAction
import app.ui.widget.IconText

object MessageComposables {
    /**
     * Title and logo are both chosen by exact match on message.model. An unrecognised model gets
     * an empty title but still gets a logo, so the header keeps its icon.
     */
    @Composable
    fun messageBubble(message: ChatMessage, isGenerating: Boolean, onStopGeneration: NoArgAction) {
        val context: Context = LocalContext.current
        // The remember calls are keyed on message, so passing a different ChatMessage instance
        // builds fresh derived values. A null thinking becomes an empty string, so thinkingSection
        // always receives non-null text.
        val currentThinking = remember(message) {
            derivedStateOf { message.thinking.orEmpty() }
        }
        val currentContent = remember(message) {
            derivedStateOf { message.content }
        }
        Column(modifier = Modifier.fillMaxWidth().padding(15.dp)) {
            val title: String = when (message.model) {
                "kimi-v2" -> "KiMi-k2大模型"
                "deepseek-r1" -> "DeepSeek-R1 满血版"
                "deepseek-v3" -> "DeepSeek V3"
                "doubao-1.5-vision-lite" -> "豆包多模态大模型"
                else -> ""
            }
            // Unknown models fall back to the DeepSeek logo
            val logoResId: Int = when (message.model) {
                "kimi-v2" -> R.drawable.kimi
                "deepseek-r1" -> R.drawable.deepseek_s
                "doubao-1.5-vision-lite" -> R.drawable.doubao_s
                else -> R.drawable.deepseek
            }
            IconText(
                Modifier.size(23.dp),
                logoResId,
                title,
                TextStyle(color = Color.LightGray, fontSize = 12.sp),
                IconPosition.LEFT
            )
            Spacer(modifier = Modifier.height(10.dp))
            // An Int given to RoundedCornerShape is a percentage, so each corner radius is 9
            // percent of the card's smaller side.
            Column(modifier = Modifier.background(color = Color(0xFF292929), shape = RoundedCornerShape(9)).padding(10.dp)) {
                // Both conditions must hold: deepThinking must equal "enabled" exactly, and the
                // reasoning must contain non-whitespace. For example, a thinking value of three
                // spaces keeps the panel hidden even when thinking is enabled.
                val canShowThinking: Boolean =
                    message.deepThinking == "enabled" && !message.thinking.isNullOrBlank()
                AnimatedVisibility(visible = canShowThinking) {
                    // isGenerating is passed as the thinking flag, so the status shows in progress
                    // for as long as the whole reply is being generated.
                    thinkingSection(currentThinking.value, isGenerating)
                }
                val markdown: String = currentContent.value
                // This remember has no key, so the parser and its image loader are built once when
                // the bubble enters composition. They are then reused on every recomposition
                // instead of being rebuilt per content update.
                val markwon = remember {
                    val componentsBuilder = ComponentRegistry.Builder()
                    // ImageDecoder-based decoding needs API 28. Older devices fall back to Coil's
                    // GIF decoder so animated GIFs still animate.
                    if (Build.VERSION.SDK_INT >= 28) {
                        componentsBuilder.add(ImageDecoderDecoder.Factory(true))
                    } else {
                        componentsBuilder.add(GifDecoder.Factory(true))
                    }
                    // Images are cached in memory and on disk in an image_cache folder under the
                    // app cache directory, fade in when loaded, and log through Coil's debug
                    // logger.
                    val imageLoader = ImageLoader.Builder(context)
                        .memoryCache { MemoryCache.Builder(context).build() }
                        .diskCache { DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build() }
                        .crossfade(true)
                        .components(componentsBuilder.build())
                        .logger(DebugLogger())
                        .build()
                    // These plugins keep single line breaks as new lines, render inline HTML,
                    // strikethrough and tables, and fetch images through the loader above.
                    Markwon.builder(context)
                        .usePlugin(SoftBreakAddsNewLinePlugin.create())
                        .usePlugin(HtmlPlugin.create())
                        .usePlugin(CoilImagesPlugin.create(context, imageLoader))
                        .usePlugin(StrikethroughPlugin.create())
                        .usePlugin(TablePlugin.create(context))
                        .build()
                }
                // factory creates the TextView once. update runs again when the markdown value
                // read here changes, and it re-renders the full text each time.
                AndroidView(
                    factory = { viewContext ->
                        TextView(viewContext).apply {
                            setTextColor(Color.LightGray.toArgb())
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            // Lifts the line cap so long replies are not truncated.
                            maxLines = Int.MAX_VALUE
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { textView -> markwon.setMarkdown(textView, markdown) }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row {
                Text(text = "内容由AI生成", color = Color(0xFF999999), fontSize = 12.sp)
                Spacer(modifier = Modifier.weight(1f))
                // Both footer icons use fixed resource ids. This one copies the reply; blank content
                // copies nothing and shows no toast.
                Image(
                    painter = painterResource(2131231088),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        if (!message.content.isBlank()) {
                            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                                .setPrimaryClip(ClipData.newPlainText(null, message.content))
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                        }
                    }
                )
                Spacer(modifier = Modifier.width(20.dp))
                // This one hands on to the callback passed into messageBubble; blank content skips it.
                Image(
                    painter = painterResource(2131231089),
                    contentDescription = "",
                    modifier = Modifier.clickable { if (!message.content.isBlank()) onStopGeneration() }
                )
            }
        }
    }

    /**
     * Draws a user message aligned to the end edge. An image appears first when url is non-blank,
     * then the text sits in the same dark rounded card that replies use.
     */
    @Composable
    fun messageBody(message: ChatMessage) {
        val context = LocalContext.current
        val screenWidth = LocalConfiguration.current.screenWidthDp
        Column(modifier = Modifier.fillMaxWidth().padding(15.dp), horizontalAlignment = Alignment.End) {
            if (!message.url.isNullOrBlank()) {
                // The url serves as the data and as both cache keys, so repeat renders of the same
                // url can hit Coil's caches. Decoding targets 300 px width with unbounded height,
                // while the view is half the screen width, for example 180 dp on a 360 dp screen.
                AsyncImage(
                    model = ImageRequest.Builder(context).data(message.url).diskCacheKey(message.url).memoryCacheKey(message.url).size(300, Int.MAX_VALUE).build(),
                    contentDescription = "",
                    modifier = Modifier.width((screenWidth * 0.5).dp).clip(RoundedCornerShape(6))
                )
                Spacer(modifier = Modifier.height(10.dp))
            }
            Box(modifier = Modifier.background(color = Color(0xFF292929), shape = RoundedCornerShape(9)).padding(10.dp)) {
                Text(text = message.content, color = Color.LightGray, fontSize = 14.sp)
            }
        }
    }

    /**
     * Draws the reasoning header, with a status icon and label chosen by isThinking and an arrow
     * toggle at the end edge. The reasoning text appears below it unless collapsed.
     */
    @Composable
    fun thinkingSection(thinkingContent: String, isThinking: Boolean) {
        // When collapsed, the thinking text is hidden
        val collapsed = remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier.fillMaxWidth()) {
                val statusText = if (isThinking) "思考中...." else "思考完成"
                val statusIcon = if (isThinking) 2131230942 else 2131231521
                IconText(
                    Modifier.align(Alignment.CenterStart),
                    statusIcon,
                    statusText,
                    TextStyle(color = Color(0xFFB4B5B8), fontSize = 12.sp),
                    IconPosition.LEFT
                )
                // The arrow points down while collapsed and up while expanded. Tapping it flips
                // the flag, which shows or hides the text below.
                Icon(
                    imageVector = if (collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.size(24.dp).align(Alignment.CenterEnd).clickable { collapsed.value = !collapsed.value },
                    tint = Color.LightGray
                )
            }
            if (!collapsed.value) {
                Text(text = thinkingContent, color = Color(0xFFB4B5B8), fontSize = 12.sp)
            }
        }
    }
}
