package d

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.platform.LocalContext

// Walks the context wrappers of the local context up to the hosting activity
internal val activityFinder: (k0_2) -> Activity? = activityFinder@{ scope ->
    var context: Context? = w_2.t(scope, LocalContext) as Context?
    while (context is ContextWrapper) {
        // Checked before unwrapping, because an Activity is itself a ContextWrapper.
        if (context is Activity) {
            return@activityFinder context
        }
        context = context.baseContext
    }
    // Null when the chain ends without an Activity, as with an application context.
    null
}
