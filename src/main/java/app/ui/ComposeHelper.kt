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
}
