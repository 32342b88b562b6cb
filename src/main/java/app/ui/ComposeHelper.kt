package app.ui

import android.view.Window
import androidx.core.view.WindowCompat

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
}
