/*
 * Adapts a nullable list to a RecyclerView: each row inflates the layout in layoutId, which must
 * be set before rows are created, and binding is handed to onItemBound with the row view, item and
 * position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function3 as ContentFunction3

public class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
  @JvmField
  public var items: List<Any>? = null

  /**
   * Must be a three-argument function or binding throws ClassCastException; a null value just
   * skips binding.
   */
  @JvmField
  public var onItemBound: Function<*>? = null

  @JvmField
  public var layoutId: Int? = null

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    (onItemBound as ContentFunction3<View, Any, Int, Unit>?)?.invoke(holder.itemView, items?.get(position)!!, position)
  }

  /**
   * Payloads are ignored, so partial updates rebind the full row.
   */
  override fun onBindViewHolder(
    holder: ItemViewHolder,
    position: Int,
    payloads: MutableList<Any>,
  ) {
    (onItemBound as ContentFunction3<View, Any, Int, Unit>?)?.invoke(holder.itemView, items?.get(position)!!, position)
  }

  override fun getItemCount(): Int = items?.size ?: 0

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    return ItemViewHolder(LayoutInflater.from(parent.context).inflate(layoutId!!, parent, false)!!)
  }

  override fun onViewAttachedToWindow(holder: ItemViewHolder) {
    super.onViewAttachedToWindow(holder)
  }

  override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
    super.onViewDetachedFromWindow(holder)
  }
}
