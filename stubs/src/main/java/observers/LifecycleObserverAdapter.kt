/*
 * androidx.activity's ComponentActivity observer (addObserverForBackInvoker) that, when the activity is created,
 * hands the back dispatcher the activity's OnBackInvokedDispatcher (Android 13 and later).
 */
package observers

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverAdapter(
    private val dispatcher: ActivityCallback,
    private val activity: ComponentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}
