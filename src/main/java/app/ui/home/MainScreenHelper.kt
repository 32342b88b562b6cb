package app.ui.home

import android.content.Context
import android.graphics.Bitmap
import app.ui.callbacks.ImageSaver
import java.io.File
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding

/**
 * The screens' helper object; for now only what the built callers use.
 */
object MainScreenHelper {

    /**
     * Writes [bitmap] in [format] to a file in the cache directory and hands its path to [saver]
     * (which tags it and copies it into the gallery, or shows the path); a failure goes to the
     * saver's error message.
     */
    @JvmStatic
    fun saveBitmapToCache(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, saver: ImageSaver) {
        try {
            val suffix = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
            val file = File(context.cacheDir, System.currentTimeMillis().toString() + suffix)
            file.outputStream().use { bitmap.compress(format, 100, it) }
            saver.saveToGallery(file.path)
        } catch (e: Exception) {
            saver.showSaveError(e.message ?: "")
        }
    }

    /** A short toast of [message]. */
    @JvmStatic
    fun showToast(context: Context, message: String) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * The toast a restricted (teenager-mode) user gets instead of a tool that teenager mode shuts off
     * (PopupActionLambda, ContextActionLambda).
     */
    @JvmStatic
    fun showUnderageToast(context: Context) {
        showToast(context, "青少年模式下无法使用该功能")
    }

    /**
     * LoginIntroContent(...) is the compiled form ($composer, $changed) of the logged-out header the
     * profile tab (MineScreen) shows: 点击登录. Called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LoginIntroContent(composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Text(
                "点击登录", color = androidx.compose.ui.graphics.Color.White, fontSize = 20.sp
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * VipSection(...) is the compiled form ($composer, $changed) of the profile tab's membership row
     * (MineScreen): 开通会员. Called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun VipSection(composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Text(
                "开通会员", color = androidx.compose.ui.graphics.Color(0xFFB7B0FF), fontSize = 14.sp
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * ScreenContent(activity, padding, viewModel, $composer, $changed) is the compiled form of a
     * route of MainActivity's NavHost (NavHostContentLambda): activity, the scaffold's padding and the
     * view model, the arguments of the home route (HomeRouteContent); the source-form HomeScreen
     * inside that padding. Called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ScreenContent(
        activity: com.dallezo.yixiao.aimagictools.ui.activity.MainActivity,
        padding: androidx.compose.foundation.layout.PaddingValues,
        viewModel: com.dallezo.yixiao.aimagictools.ui.model.MainViewModel,
        composer: androidx.compose.runtime.Composer, changed: Int
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier.padding(padding)
            ) {
                com.dallezo.yixiao.aimagictools.ui.activity.HomeScreen(viewModel) { }
            }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * startDaemonThread(isDaemon, name, block, defaults) is kotlin.concurrent.thread's compiled default-argument
     * form: [defaults] marks the arguments left at their defaults (1 isDaemon, 2 name; the thread always starts).
     */
    @JvmStatic
    fun startDaemonThread(isDaemon: Boolean, name: String?, block: () -> Any?, defaults: Int): Thread =
        kotlin.concurrent.thread(
            isDaemon = if (defaults and 1 != 0) false else isDaemon,
            name = if (defaults and 2 != 0) null else name,
        ) { block() }
}
