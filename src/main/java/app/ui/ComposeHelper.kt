package app.ui

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

object ComposeHelper {
    /** The analytics key of the bottom tab the user is on. */
    var tabKey: String = "home"

    /** Dark status bar icons when light is true. */
    @JvmStatic
    fun setLightStatusBars(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
    /**
     * TextFieldWithCounter(...) is the compiled form ($composer, $changed, $default) of
     * components.PromptTextField (value, text style, placeholder, bottom content, max length,
     * onValueChange); its JVM name is not callable from Kotlin, so it is called through a
     * composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextFieldWithCounter(
        value: String, textStyle: androidx.compose.ui.text.TextStyle, placeholder: String,
        bottomContent: (androidx.compose.runtime.Composer, Int) -> Unit, maxLength: Int?,
        onValueChange: (String) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            components.PromptTextField(
                value, textStyle, placeholder,
                bottomContent as @androidx.compose.runtime.Composable () -> Unit, maxLength ?: Int.MAX_VALUE,
                onValueChange
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
    /**
     * TextInputBox(...) is the compiled form ($composer, $changed, $default) of widget.NovelTextField
     * (text, text style, placeholder, max length, button text, button click, onValueChange), as the
     * compiled AINumberRecordingActivity calls it; the field keeps its own height. Called through a
     * composable lambda; the callbacks arrive as the app's lambda classes.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextInputBox(
        value: String, textStyle: androidx.compose.ui.text.TextStyle, placeholder: String, maxLength: Int, height: Float,
        buttonText: String, onButtonClick: Any, onValueChange: Any, composer: androidx.compose.runtime.Composer,
        changed: Int, default: Int
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            widget.NovelTextField(
                value, textStyle, placeholder, maxLength, buttonText,
                { (onButtonClick as () -> Any?)() }, { (onValueChange as (Any?) -> Any?)(it) }
            )
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
    /**
     * requestMediaPermission(activity, message, callback): the media read pair (the storage pair up
     * to S_V2), as BaseActivity.checkStoragePermission asks it. Both granted: callback(true, pair);
     * otherwise message is shown in the permission dialog and, when the user confirms,
     * callback(false, pair) so the caller launches the request.
     */
    @JvmStatic
    fun requestMediaPermission(activity: android.app.Activity, message: String, callback: (Boolean, Array<String>) -> Unit) {
        val permissions = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.S_V2) arrayOf(
            android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO
        ) else arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        if (permissions.all { androidx.core.content.ContextCompat.checkSelfPermission(activity, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }) {
            callback(true, permissions)
        } else {
            com.dallezo.yixiao.aimagictools.ui.dialog.AuthDialog(
                activity = activity, description = message, callback = { callback(false, permissions) }
            ).show()
        }
    }

    /**
     * labeledItem(...) is the compiled form ($composer, $changed, $default) of an item [size] dp
     * high showing [label]; a click hands [item] to onClick. Called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun labeledItem(
        item: Any, size: Float, label: String, onClick: (Any?) -> Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(
                androidx.compose.ui.Modifier
                    .height(size.dp)
                    .clickable { onClick(item) },
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                androidx.compose.material3.Text(label)
            }
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }

    /**
     * EmptyVoicePlaceholder(...) is the compiled form ($composer, $changed) of the clone screen's
     * RenderEmptyView (暂无音色). Called through a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun EmptyVoicePlaceholder(composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            com.dallezo.yixiao.aimagictools.ui.activity.RenderEmptyView()
        }
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed and 1)
    }
}
