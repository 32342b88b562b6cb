/*
 * Turns an integer action code from the image result screen into work. Codes 1, 3 and 5, and any
 * code outside 0 to 6, run a check on the image URL and, when it comes out false, request storage
 * permission with a new instance carrying the paired even code (1→0, 3→2, 5→4, other→6) as the
 * follow-up action. Even codes show a "处理中..." loading message and pass the activity's image URL
 * to FileProcessor.process with a callback: the share callback for 2 and the download callback for
 * 0, 4 and 6. Codes 0 and 2 also log an analytics event when the screen was opened from the record
 * list.
 */
package app.ui.callbacks

import analytics.EventTracker
import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import files.FileProcessor
import kotlin.jvm.internal.Lambda
import app.ui.callbacks.BitmapSaveHandler as ImageResultDownloadCallback
import t4.i_2

/** ImageResultActivity - 操作按钮回调 */
class ImageResultActionLambda(
    val activity: ImageResultActivity,
    val context: Context,
    val action: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (action) {
            // Code 0 is the download step queued by code 1 through the permission request.
            0 -> {
                val v = activity
                // A missing extra becomes an empty string, so the "record" comparison fails
                // instead of meeting null.
                val fromType = v.getIntent().getStringExtra("from_type") ?: ""
                if (fromType == "record") {
                    EventTracker.logEvent(context, "MyWorkDownloadClick", Pair("work_type", "img"))
                }
                v.showLoading("处理中...")
                val state = v.getImageUrl()
                // This download callback gets the context field and the activity, while codes 4
                // and 6 pass the activity first and add a variant number (1 and 2).
                FileProcessor.process(context, state, ImageResultDownloadCallback(context, v))
            }
            1 -> {
                // The permission request is made only when this check on the URL returns false;
                // otherwise the tap does nothing.
                if (!i_2.B0(activity.getImageUrl())) {
                    val perm = activity.getString(2131886125)
                    activity.checkStoragePermission(perm, ImageResultActionLambda(activity, context, 0))
                }
            }
            2 -> {
                val v = activity
                val fromType = v.getIntent().getStringExtra("from_type") ?: ""
                if (fromType == "record") {
                    EventTracker.logEvent(context, "MyWorkShareClick", Pair("work_type", "img"))
                }
                v.showLoading("处理中...")
                val state = v.getImageUrl()
                // Unlike code 0, the activity itself is passed as the Context here.
                FileProcessor.process(v, state, ImageShareCallback(v, 1))
            }
            3 -> {
                if (!i_2.B0(activity.getImageUrl())) {
                    val perm = activity.getString(2131886125)
                    activity.checkStoragePermission(perm, ImageResultActionLambda(activity, context, 2))
                }
            }
            4 -> {
                activity.showLoading("处理中...")
                val state = activity.getImageUrl()
                FileProcessor.process(activity as Context, state, ImageResultDownloadCallback(activity, context, 1))
            }
            5 -> {
                if (!i_2.B0(activity.getImageUrl())) {
                    val perm = activity.getString(2131886125)
                    activity.checkStoragePermission(perm, ImageResultActionLambda(activity, context, 4))
                }
            }
            6 -> {
                activity.showLoading("处理中...")
                val state = activity.getImageUrl()
                FileProcessor.process(activity as Context, state, ImageResultDownloadCallback(activity, context, 2))
            }
            else -> {
                // The else branch catches 7 and any other unknown code and chains it to code 6.
                if (!i_2.B0(activity.getImageUrl())) {
                    val perm = activity.getString(2131886125)
                    activity.checkStoragePermission(perm, ImageResultActionLambda(activity, context, 6))
                }
            }
        }
        return Unit
    }
}
