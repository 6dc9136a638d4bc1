/*
 * Turns each HighlightRowModel into one row that holds a horizontal list of highlight cards. The
 * outer bind hands the model to its view holder. The view holder then pushes the row's highlights
 * into its own FeaturedCardAdapter. Card clicks go to the onHighlightCardClick given to the
 * constructor. For diffing, two rows count as the same item when their highlight lists are equal.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HighlightCardAdapter(
  itemType: Int,
  private val onHighlightCardClick: (Highlight) -> Unit,
) : ModelViewAdapter<HighlightRowModel, HighlightCardAdapter.HighlightCardViewHolder>(
  HighlightRowModel::class.java,
  itemType,
) {

  override fun bind(model: HighlightRowModel, viewHolder: HighlightCardViewHolder) {
    viewHolder.bind(model)
  }

  override fun areContentsTheSame(oldItem: HighlightRowModel, newItem: HighlightRowModel): Boolean {
    return oldItem == newItem
  }

  /**
   * Identity is the whole highlights list, so a row whose list changes is treated as a different
   * item, not an updated one.
   */
  override fun areItemsTheSame(oldItem: HighlightRowModel, newItem: HighlightRowModel): Boolean {
    return oldItem.highlights == newItem.highlights
  }

  override fun createViewHolder(parent: ViewGroup): HighlightCardViewHolder {
    val binding = HighlightRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return HighlightCardViewHolder(binding)
  }

  inner class HighlightCardViewHolder(view: HighlightRowBinding) : RecyclerView.ViewHolder(view.root) {
    private val context: Context = view.root.context
    /**
     * Each view holder creates one inner adapter and reuses it for every later bind.
     */
    private val adapter: FeaturedCardAdapter = FeaturedCardAdapter(onHighlightCardClick)

    init {
      view.recyclerView.apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@HighlightCardViewHolder.adapter
      }
      // This runs in init, not in bind, so rebinding a recycled holder does not attach the helper
      // again.
      HighlightSnapHelper(context).attachToRecyclerView(view.recyclerView)
    }

    fun bind(item: HighlightRowModel) {
      // Rebinding only swaps the inner list's items; the layout manager and helper set in init
      // stay in place.
      adapter.setItems(item.highlights)
    }
  }
}
