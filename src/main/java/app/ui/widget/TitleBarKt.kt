package app.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * TitleBar(...) here is the compiled form ($composer, $changed, $default) of the screens' title bar,
 * common.TitleBar (modifier, title, title color, back action; the other slots are left at their
 * defaults by every caller). Its JVM name is not callable from Kotlin, so it is called through a
 * composable lambda.
 */
object TitleBarKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TitleBar(
        modifier: Modifier?, title: String, titleColor: Color, icon: Any?, actions: Any?, onAction: Any?,
        onBack: () -> Any?, extra: Any?, composer: Composer, changed: Int, default: Int
    ) {
        val content: @Composable () -> Unit = {
            common.TitleBar(if (default and 1 == 0 && modifier != null) modifier else Modifier, title, titleColor, { onBack() })
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
