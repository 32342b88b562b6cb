/*
 * Media helpers that build FFmpeg arguments to burn a text caption into a video, draw a caption
 * onto a bitmap, and reformat ISO-like timestamps into the local zone. addWatermarkToVideo feeds
 * the corner expressions from watermarkSize into buildFfmpegArgs and only returns the arguments;
 * running FFmpeg is left to the caller.
 */
package app.recorder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The text is escaped because, in an FFmpeg filter graph, colons separate options, commas separate
 * filters, and single quotes delimit the value. Video is re-encoded at CRF 18 with the fast
 * preset, and the audio is copied unchanged.
 */
fun buildFfmpegArgs(
    input: String,
    output: String,
    text: String,
    x: String,
    y: String,
    fontSize: Int,
    fontColor: String,
    boxColor: String
): Array<String> {
    // 使用 Android 系统中文字体路径
    val fontFile = "/system/fonts/NotoSansCJK-Regular.ttc"
    // 转义特殊字符
    val escapedText = text
        .replace("'", "'\\\\''") // 转义单引号
        .replace(":", "\\\\:") // 转义冒号
        .replace(",", "\\\\,") // 转义逗号
    // 构建滤镜链
    val drawText = "drawtext=fontfile=$fontFile:" + "text='$escapedText':" + "fontcolor=$fontColor:" + "fontsize=$fontSize:" + "box=1:boxcolor=$boxColor:boxborderw=5:" + "x='$x':" + "y='$y'"
    // 完整的 FFmpeg 命令
    return arrayOf(
        "-i", input,
        "-vf", drawText,
        "-crf", "18",
        "-preset", "fast",
        "-c:a", "copy",
        "-y",  // 覆盖输出文件
        output
    )
}

/**
 * Maps a corner to drawtext x and y expressions, where w and h are the frame size and tw and th
 * are the text size. For BOTTOM_RIGHT with size 15 this gives w-tw-15 and h-th-15, which leaves a
 * 15-pixel margin.
 */
fun watermarkSize(position: WatermarkPosition, size: Int): Pair<String, String> {
    return when (position) {
        WatermarkPosition.TOP_LEFT -> {
            Pair(size.toString(), size.toString())
        }

        WatermarkPosition.TOP_RIGHT -> {
            Pair("w-tw-$size", size.toString())
        }

        WatermarkPosition.BOTTOM_LEFT -> {
            Pair(size.toString(), "h-th-$size")
        }

        WatermarkPosition.BOTTOM_RIGHT -> {
            Pair("w-tw-$size", "h-th-$size")
        }
    }
}

fun addWatermark(originalBitmap: Bitmap): Bitmap {
    // 创建原始Bitmap的可变副本
    val bitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(bitmap)
    val watermarkText = "内容由AI生成"
    // 获取图片宽度
    val imageWidth = bitmap.getWidth()
    // 创建画笔
    val paint =
        Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = Color.WHITE
    paint.textSize = 35f
    // Alpha is set after color because assigning color replaces the alpha channel; in the reverse
    // order the caption would be fully opaque.
    paint.alpha = 200 // 设置透明度
    paint.isAntiAlias = true
    paint.isDither = true
    paint.typeface = Typeface.DEFAULT_BOLD
    // 计算文字位置（右下角）
    val textBounds = Rect()
    paint.getTextBounds(watermarkText, 0, watermarkText.length, textBounds)
    val textWidth = paint.measureText(watermarkText)
    val textHeight = textBounds.height()
    // 设置水印位置（右下角，留出边距）
    val margin = 16f
    val x = imageWidth - textWidth - margin
    // drawText treats y as the baseline, so the baseline sits textHeight plus 16 pixels above the
    // bottom edge. On a 1080-pixel-wide image, a 300-pixel-wide caption starts at x = 764.
    val y = bitmap.getHeight() - textHeight - margin
    // 绘制水印文字
    canvas.drawText(watermarkText, x, y, paint)
    return bitmap
}

/**
 * Switches to Dispatchers.IO but performs no I/O; it only returns the arguments for a bottom-right
 * caption with a 15-pixel margin.
 */
suspend fun addWatermarkToVideo(input: String, output: String): Array<String> {
    val watermarkPosition = WatermarkPosition.BOTTOM_RIGHT
    return withContext(Dispatchers.IO) {
        val (x, y) = watermarkSize(watermarkPosition, 15)
        buildFfmpegArgs(
            input = input,
            output = output,
            text = "内容由AI生成",
            x = x,
            y = y,
            fontSize = 26,
            fontColor = "white",
            boxColor = "black@0.5"
        )
    }
}

fun formatTime(goTime: String, formate: String): String {
    // The fast path parses an ISO-8601 instant and formats it in the device zone. Any exception,
    // including one from a bad output pattern, falls through to the fallback.
    return try {
        val instant = Instant.parse(goTime)
        val zone = ZoneId.systemDefault()
        val zonedDateTime = instant.atZone(zone)
        val formatter = DateTimeFormatter.ofPattern(formate)
        zonedDateTime.format(formatter)
    } catch (e: Exception) {
        var outTime = goTime
        try {
            // 定义可能的日期格式
            val formats = arrayOf(
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
            )

            var date: Date? = null
            // SimpleDateFormat reads S as a millisecond count, so keep only three fraction digits
            val parseTime = goTime.replace(Regex("(\\.\\d{3})\\d+"), "\$1")

            for (format in formats) {
                try {
                    val sdf = SimpleDateFormat(format, Locale.US)
                    // UTC applies only to patterns with a literal 'Z'; patterns ending in XXX take
                    // the offset from the text itself.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    date = sdf.parse(parseTime)
                    if (date != null) {
                        break
                    }
                } catch (ignored: ParseException) {
                }
            }

            if (date != null) {
                val outFormat = SimpleDateFormat(formate, Locale.US)
                outFormat.timeZone = TimeZone.getDefault()
                outTime = outFormat.format(date)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If no pattern matches, or the output pattern is rejected, the input string is returned
        // unchanged.
        outTime
    }
}
