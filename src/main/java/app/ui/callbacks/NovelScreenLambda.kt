/*
 * Wraps one of two AINovelActivity composables, both given the content callback, as a function
 * taking an explicit composer and changed-flags value.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity

class NovelScreenLambda(
    private val activity:AINovelActivity,
    private val content: (String) -> Unit,
    private val i1: Int,
    private val i:Int
): (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // 0 picks VideoStyleSelector and any other i picks NovelTextInput; both need a non-null
        // composer and get i1 with bit 0 set.
        when(i){
            0->{
                ((@androidx.compose.runtime.Composable { activity.VideoStyleSelector(content) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(p1!!, updateChangedFlags(i1 or 1))
            }
            else->{
                ((@androidx.compose.runtime.Composable { activity.NovelTextInput(content) }) as (androidx.compose.runtime.Composer, Int) -> Unit)(p1!!, updateChangedFlags(i1 or 1))
            }
        }
    }
}
