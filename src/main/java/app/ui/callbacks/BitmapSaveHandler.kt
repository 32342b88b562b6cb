/*
 * Takes a Bitmap and hands it to MainScreenHelper.saveBitmapToCache as JPEG, together with an
 * ImageSaver whose mode matches this handler's variant. Only variant 0 adds a watermark first; the
 * other variants save the bitmap unchanged.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Bitmap
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import app.recorder.addWatermark
import app.ui.home.MainScreenHelper
import kotlin.jvm.internal.Lambda

class BitmapSaveHandler(
    val activity: ImageResultActivity,
    val context: Context,
    val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * This two-argument form takes the context first and always yields variant 0, the watermarking
     * path.
     */
    constructor(context: Context, activity: ImageResultActivity) : this(activity, context, 0)

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val bitmap = o as Bitmap
                // Variant 0 saves through the separate context and builds the ImageSaver with its
                // two-argument constructor, which gives mode 0.
                MainScreenHelper.saveBitmapToCache(
                    context,
                    addWatermark(bitmap),
                    Bitmap.CompressFormat.JPEG,
                    ImageSaver(context, activity)
                )
                return Unit
            }
            1 -> {
                val bitmap = o as Bitmap
                // Here and in the last branch the activity itself serves as the saving context,
                // and the ImageSaver mode equals the variant.
                MainScreenHelper.saveBitmapToCache(
                    activity,
                    bitmap,
                    Bitmap.CompressFormat.JPEG,
                    ImageSaver(activity, context, 1)
                )
                return Unit
            }
            else -> {
                val bitmap = o as Bitmap
                MainScreenHelper.saveBitmapToCache(
                    activity,
                    bitmap,
                    Bitmap.CompressFormat.JPEG,
                    ImageSaver(activity, context, 2)
                )
                return Unit
            }
        }
    }
}
