package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of ItemAdapter: its view is bound by the adapter's onItemBound. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
