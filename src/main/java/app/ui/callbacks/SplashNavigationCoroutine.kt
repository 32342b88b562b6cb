package app.ui.callbacks

import android.content.Intent

import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.StartActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashNavigationCoroutine(
    private val activity: StartActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Waits two seconds, opens MainActivity (on a first run with GuideActivity's tour over it, which
     * stores "show_guide" when it shows), then finishes StartActivity so back navigation does not
     * return here. If the scope is cancelled during the delay, neither step runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        val splash = activity
        splash.startActivity(Intent(splash, MainActivity::class.java))
        if (!splash.getKv().decodeBool("show_guide", false)) {
            splash.startActivity(Intent(splash, GuideActivity::class.java))
        }
        splash.finish()
    }
}
