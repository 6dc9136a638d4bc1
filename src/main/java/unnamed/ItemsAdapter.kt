/*
 * Shows a list of ItemIcon entries in a RecyclerView, each row with an icon, a title and an
 * optional check mark. A tap first runs the item's own onItemSelected and then the adapter-wide
 * onItemSelected. The list is used exactly as passed in.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class ItemsAdapter(private val items: List<ItemIcon>, private val onItemSelected: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position])
    }

    inner class ItemViewHolder(private val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemIcon) {
            // The listener is replaced on every bind, so a recycled row runs the callbacks of the
            // item it now shows.
            binding.root.setOnClickListener {
                item.onItemSelected.invoke()
                onItemSelected.invoke()
            }
            // The icon and title are resource ids, resolved through the row's context.
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, item.icon))
            binding.title.text =
                binding.root.context.getText(item.title)

            // The check mark's visibility is set here on every bind.
            if (item.isChecked) {
                binding.check.visibility = View.VISIBLE
            } else {
                binding.check.visibility = View.GONE
            }
        }

    }
}
