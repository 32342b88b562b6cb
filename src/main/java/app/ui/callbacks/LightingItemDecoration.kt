/*
 * Gives every RecyclerView item a bottom gap of 15 dp converted with the screen density, e.g.
 * density 3.0 gives 45 px, truncated by toInt.
 */
package app.ui.callbacks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity

class LightingItemDecoration(
    private val activity: LightingActivity
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.bottom = (15 * activity.resources.displayMetrics.density).toInt()
    }
}
