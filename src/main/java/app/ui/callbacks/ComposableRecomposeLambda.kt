/*
 * Re-runs one of four main-screen composables with the stored activity and view model; it is
 * called with a Composer, and the second argument is ignored. Mode 1 picks the home screen, 2 the
 * create screen, 0 the activity content, and any other value the profile screen.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import screens.MainScreens
import screens.ProfileScreens

/**
 * Recompose lambda with two parameters, e.g. (Composer, Int) -> Unit,
 * that calls one of the main screen composables again.
 */
class ComposableRecomposeLambda(
    val activity: MainActivity,
    val data: MainViewModel,
    val bitmap: Int,
    val mode : Int
) : (Any?, Any?) -> Any? {

    override fun invoke(o: Any?, o1: Any?): Any {
        val data = o as Composer
        val mainActivity = this.activity
        val bindingId = this.data
        val context = this.bitmap
        // The bitmap field is ORed with 1 before conversion, so a stored 6 reaches w_2.z as 7.
        val flags = androidx.compose.runtime.w_2.z(context or 1)
        when (mode) {
            1 -> {
                MainScreens.HomeScreen(mainActivity, bindingId, data, flags)
                return Unit
            }
            2 -> {
                MainScreens.CreateScreen(mainActivity, bindingId, data, flags)
                return Unit
            }
            0 -> {
                MainActivity.Content(mainActivity, bindingId, data, flags)
                return Unit
            }
            else -> {
                ProfileScreens.ProfileScreen(mainActivity, bindingId, data, flags)
                return Unit
            }
        }
    }
}
