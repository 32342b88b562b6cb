/*
 * Binds a fixed list of PromptItem entries to TextViews built in code, one cell per item, with no
 * layout file.
 */
package app.ui.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallezo.yixiao.aimagictools.bean.PromptItem

/** The subscription screen's marquee: one icon above its text per item. */
class ProductAdapter(private val items: List<PromptItem>) : RecyclerView.Adapter<ProductAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        view.gravity = Gravity.CENTER
        view.textSize = 12f
        /**
         * Padding is in pixels, not dp; each cell is as wide as its text and as tall as the list.
         */
        view.setPadding(24, 0, 24, 0)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.text
        // The resource id in the top slot draws the icon above the text at its own size; 0 leaves
        // the other slots empty.
        holder.text.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
    }

    override fun getItemCount(): Int = items.size
}
