/*
 * Holds one list row. Only the binding's root view is kept, as the item view, and the binding
 * itself is not stored.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: ItemViewBinding) : RecyclerView.ViewHolder(view.root)
