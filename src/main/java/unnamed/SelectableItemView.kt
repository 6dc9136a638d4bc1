/*
 * List row view that fills its parent's width and shows a title, an optional subtitle, an optional
 * icon and a trailing view. bind sets the text, icon and dimming from a ListItemData, then makes
 * the row clickable only for enabled items that have an action.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class SelectableItemView(private val mContext: Context) : FrameLayout(mContext) {

    private val binding = SelectableItemBinding.inflate(LayoutInflater.from(mContext), this, true)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun setAlpha(item: ListItemData) {
        // Disabled items are shown at half opacity; the icon is not dimmed.
        val alpha = if (item.isEnabled) 1f else 0.5f
        binding.trailingView.alpha = alpha
        binding.subtitle.alpha = alpha
        binding.title.alpha = alpha
    }

    private fun setIcon(item: ListItemData) {
        item.icon?.let {
            binding.icon.setImageResource(it)
            binding.icon.visibility = VISIBLE
        } ?: run {
            binding.icon.visibility = GONE
        }
    }

    private fun setTitle(item: ListItemData) {
        // item.title is a string resource id, while subtitle is literal text that is hidden when
        // null or empty.
        binding.title.text = mContext.getString(item.title)
        if (!item.subtitle.isNullOrEmpty()) {
            binding.subtitle.visibility = VISIBLE
            binding.subtitle.text = item.subtitle
        } else {
            binding.subtitle.visibility = GONE
        }
    }

    fun bindClickListener(
        item: ListItemData,
        onItemSelected: () -> Unit
    ) {
        // On click the item's own action runs first, then onItemSelected; without an action, or
        // when disabled, the row neither takes clicks nor takes focus.
        if (item.action != null && item.isEnabled) {
            binding.root.setOnClickListener {
                item.action.invoke()
                onItemSelected()
            }
            binding.root.isFocusable = true
            binding.root.isClickable = true
        } else {
            binding.root.isClickable = false
            binding.root.isFocusable = false
        }
    }

    fun bind(
        item: ListItemData,
        onItemSelected: () -> Unit
    ) {
        setTitle(item)
        setIcon(item)
        setAlpha(item)
        bindClickListener(item, ClickDelegate(onItemSelected))
    }
}
