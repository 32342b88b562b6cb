package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ql.recovery.bean.Prompt

/**
 * ScriptList(...) is the compiled form ($composer, $changed) of widget.PromptList (the script
 * templates; a pick hands its text on), as the compiled AINumberRecordingActivity calls it. Called
 * through a composable lambda.
 */
object ComposeListHelper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ScriptList(list: List<*>, onSelect: Any, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            widget.PromptList(list as List<Prompt>) { (onSelect as (Any?) -> Any?)(it) }
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
