/*
 * effects.ResultCallback stands for activity-compose's result callback of
 * rememberLauncherForActivityResult: a result is handed to the current onResult lambda held in the
 * state. Plain stand-in over ActivityResultCallback.
 */
package effects

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State

class ResultCallback(private val onResult: State<*>, private val kind: Int) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        (onResult.value as (Any?) -> Unit)(result)
    }
}
