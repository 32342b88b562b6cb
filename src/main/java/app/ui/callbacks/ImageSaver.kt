/*
 * Acts on a file path according to mode. Mode 0 passes AIGC metadata to the h_2 writer, inserts a
 * new MediaStore image row, copies the file bytes into it and reports success or failure through
 * the activity. Modes 1 and 2 only dismiss the activity's HUD and show the path as a message.
 * showSaveError reports through the activity in every mode except 0.
 */
package app.ui.callbacks

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import c2.C
import c2.G
import c2.h_2
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import org.json.JSONException
import org.json.JSONObject
import session.UserSession
import app.util.CommonUtils
import app.view.ViewUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

class ImageSaver {
    val context: Context
    val activity: ImageResultActivity
    /**
     * Selects the behaviour of both showSaveError and saveToGallery; BitmapSaveHandler passes its
     * variant here.
     */
    val mode: Int

    constructor(
        activity: ImageResultActivity,
        context: Context,
        mode: Int
    ) {
        this.mode = mode
        this.activity = activity
        this.context = context
    }

    /**
     * Shorter form with reversed argument order that always gives mode 0.
     */
    constructor(context: Context, activity: ImageResultActivity) : this(activity, context, 0)

    private fun onSaveFailed(s: String) {
    }

    fun showSaveError(s: String) {
        when (mode) {
            0 -> {}
            1 -> activity.showError("保存失败：" + s)
            else -> activity.showError("保存失败：" + s)
        }
    }

    /**
     * Failures while building the JSON or in the h_2 calls happen before the try block, so they
     * reach the caller instead of showError.
     */
    @Throws(IOException::class, JSONException::class)
    fun saveToGallery(filePath: String) {
        val ctx: Context = context
        val act: BaseActivity = activity
        val mode: Int = mode
        when (mode) {
            0 -> {
                // A user id that is not a valid Int becomes 0, so an id of "abc" yields a
                // ProduceID of USER_0_ followed by the current milliseconds.
                val userId: Int = UserSession.userId().toIntOrNull() ?: 0
                val writer: h_2 = h_2(File(filePath))
                val userCommentJson: JSONObject = JSONObject()
                val aigc: JSONObject = JSONObject()
                aigc.put("Label", "1")
                aigc.put("ContentProducer", ctx.getString(2131886111))
                aigc.put("ProduceID", "USER_" + userId + "_" + System.currentTimeMillis())
                userCommentJson.put("AIGC", aigc)
                writer.G("UserComment", userCommentJson.toString())
                writer.G("ImageDescription", "AIGC Content")
                writer.C()
                val imageFile: File = File(filePath)
                // When no file exists at filePath, the error is reported and nothing is inserted
                // into MediaStore.
                if (!imageFile.exists()) {
                    act.showError("保存失败：" + "image is null")
                    return
                }
                val fileName: String = System.currentTimeMillis().toString() + ".jpg"
                // This absolute path is only used below API 29, as the _data column; MIUI and EMUI
                // ROMs get DCIM/Camera, other ROMs get DCIM.
                val dir: String = if (CommonUtils.isRom("MIUI") || CommonUtils.isRom("EMUI")) {
                    Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName
                } else {
                    Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName
                }
                val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
                try {
                    val values: ContentValues = ContentValues()
                    values.put("_display_name", fileName)
                    values.put("date_modified", System.currentTimeMillis())
                    values.put("date_added", System.currentTimeMillis())
                    // compressFormat is fixed to JPEG above, so the mime type written is
                    // image/jpeg.
                    if (compressFormat === Bitmap.CompressFormat.PNG) {
                        values.put("mime_type", "image/png")
                    } else {
                        values.put("mime_type", "image/jpeg")
                    }
                    // From API 29 the row is placed by relative_path using the same ROM-based
                    // folder choice; older versions take the absolute _data path instead.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (CommonUtils.isRom("MIUI") || CommonUtils.isRom("EMUI")) {
                            values.put("relative_path", "DCIM/Camera/")
                        } else {
                            values.put("relative_path", "DCIM/")
                        }
                        values.put("is_pending", false)
                    } else {
                        values.put("_data", dir)
                    }
                    val uri: Uri? = ctx.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    if (uri != null) {
                        val os: OutputStream? =
                            ctx.getContentResolver().openOutputStream(uri)
                        // Without a stream, the inserted row is deleted again so that no empty
                        // entry stays in the gallery; no error is shown in this case.
                        if (os == null) {
                            ctx.getContentResolver().delete(uri, null, null)
                            return
                        }
                        // Both streams are closed by use even if copying fails; the loop copies up
                        // to 1024 bytes per read until read returns -1.
                        os.use {
                            FileInputStream(filePath).use { fis ->
                                val buf: ByteArray = ByteArray(1024)
                                var len: Int
                                while ((fis.read(buf).also { len = it }) != -1) {
                                    os.write(buf, 0, len)
                                }
                                os.flush()
                            }
                        }
                        // Success is reported only after the copy has finished, and then a scan
                        // broadcast carries the new content uri.
                        act.showSaveSuccess()
                        val intent: Intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                        intent.setData(uri)
                        ctx.sendBroadcast(intent)
                    }
                } catch (e: Exception) {
                    // 保存失败
                    act.showError("保存失败：" + e.message)
                }
            }
            // Modes 1 and 2 treat filePath as text to show, after dismissing the HUD.
            1 -> {
                act.dismissHud()
                ViewUtil.showMessage(ctx, filePath)
            }
            else -> {
                act.dismissHud()
                ViewUtil.showMessage(ctx, filePath)
            }
        }
    }
}
