package chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity

/** The chat list's first item (compiled form): the suggested questions. */
class ChatHeader(private val activity: AIChatActivity, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        ((@Composable { activity.ComposeSuggestions() }) as (Composer, Int) -> Unit)(composer, 0)
    }
}
