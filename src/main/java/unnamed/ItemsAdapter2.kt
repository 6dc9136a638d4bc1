package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of the login screens' pick lists (countries, cities): one text each, tap to choose. */
class ItemsAdapter2(private var items: ArrayList<TextProvider>, private val listener: ItemClickListener) :
    RecyclerView.Adapter<ItemsAdapter2.Holder>() {

    interface ItemClickListener {
        fun onItemSelected(data: TextProvider)
    }

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun updateItems(newItems: ArrayList<TextProvider>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = item.text
        holder.textView.setOnClickListener { listener.onItemSelected(item) }
    }

    override fun getItemCount() = items.size
}
