/*
 * Shows a fixed list of ListItemData in a RecyclerView. Each row is a ListItemComponent bound to
 * its item and the shared selection callback, plus a tag label shown only when the item has a tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R

class TagListAdapter(
    val items: List<ListItemData>,
    val onItemSelected: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ItemViewHolder(view: ListItemComponent) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(ListItemComponent(parent.context))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder as ItemViewHolder
        (holder.itemView as ListItemComponent).bind(item, onItemSelected)
        val fromRemoteTextView = holder.itemView.findViewById<TextView>(R.id.tag_item)
        // Rows are recycled, so the label is hidden explicitly when tag is null; otherwise a
        // reused row would keep a previous item's tag.
        if (item.tag != null) {
            fromRemoteTextView.text = item.tag
            fromRemoteTextView.visibility = View.VISIBLE
        } else {
            fromRemoteTextView.visibility = View.GONE
        }
    }
}
