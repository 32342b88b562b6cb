/*
 * Restart body that redraws activity.ResultCard with the captured content, isDone, viewModel,
 * position, image and onItemClick, using the Composer it is invoked with.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import kotlin.jvm.internal.Lambda

class ImageFixContent(
    
    val activity: AIImageFixActivity, 
    val content: String, 
    val isDone: String, 
    val viewModel: Int, 
    val position: Int, 
    val image: Int, 
    val onItemClick: ItemCallback, 
    val changed: Int
    
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    override fun invoke(p1: Composer, p2: Int) {

        // The Int argument is ignored; the captured mask gets bit 0 set before updateChangedFlags,
        // so changed = 4 goes in as 5.
        val scopeUpdate = updateChangedFlags(changed or 1)

        (@Composable { activity.ResultCard(content, isDone, viewModel, position, image, onItemClick) } as (Composer, Int) -> Unit)(p1, scopeUpdate)

        return Unit 

    }

}
