/*
 * Shows highlight cards in a RecyclerView. setItems swaps the list and dispatches a DiffUtil
 * result, onCreateViewHolder inflates FeaturedCardBinding, and onBindViewHolder passes each
 * Highlight, its position and the list size to CardViewHolder.bind. Each holder sizes itself as a
 * square from the screen width and sets edge-aware margins. It then fills the title, subtitle and
 * badge views, loads a density-matched image with Glide, and forwards clicks to the constructor's
 * onCardClick lambda.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennenex.cifraclub.R

/**
 * Adapter for the featured highlight cards
 */
class FeaturedCardAdapter(
    private val onCardClick: (Highlight) -> Unit
) : RecyclerView.Adapter<FeaturedCardAdapter.CardViewHolder>() {

    /**
     * Current list, read by getItemCount and onBindViewHolder; only setItems replaces it, keeping
     * the old list just long enough to diff against.
     */
    private var items = emptyList<Highlight>()

    inner class CardViewHolder(internal val binding: FeaturedCardBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        // getDimension returns pixels; dividing by display density turns the value back into dp
        // before it is passed to DensityUtils.dpToPx.
        private val internalMargin = DensityUtils.dpToPx(context, binding.root.context.resources.getDimension(R.dimen.featured_card_internal_margin) / context.resources.displayMetrics.density)
        private val externalMargin = DensityUtils.dpToPx(context, binding.root.context.resources.getDimension(R.dimen.featured_card_external_margin) / context.resources.displayMetrics.density)
        private val verticalMargin = DensityUtils.dpToPx(context, 12f)

        // Computed once per holder. If the screen is wider than dpToPx(452), the card takes
        // dpToPx(410); otherwise it takes the screen width minus dpToPx(42).
        private val cardWidth: Int = run {
            val imageWidth = 410f
            val horizontalPadding = 42f
            val deviceWidth = context.resources.displayMetrics.widthPixels

            if (deviceWidth > DensityUtils.dpToPx(context, (imageWidth + horizontalPadding))){
                DensityUtils.dpToPx(context, imageWidth)
            } else {
                deviceWidth - DensityUtils.dpToPx(context, horizontalPadding)
            }
        }

        // Margins and title and subtitle visibility are set on every bind, because a recycled
        // holder still carries the previous card's state.
        fun bind(model: Highlight, position: Int, count: Int){
            when (position) {
                0 -> setHorizontalMargins(externalMargin, internalMargin)
                // With count 1 the only item matches position 0, so a lone card gets the external
                // margin on the left and the internal one on the right.
                count - 1 -> setHorizontalMargins(internalMargin, externalMargin)
                else -> setHorizontalMargins(internalMargin, internalMargin)
            }

            loadImage(model)

            val badge = badgeIcons[model.icon]
            val hasTitle = !model.title.isEmpty()
            val hasSubtitle = !model.subtitle.isEmpty()
            val hasBadge = !model.description.isEmpty()
            val hasBadgeIcon = hasBadge && badge != null
            val icon = binding.badgeIcon
            val title = binding.title
            val subtitle = binding.subtitle

            title.setVisible(hasTitle)
            if(hasTitle) title.text = model.title

            subtitle.setVisible(hasSubtitle)
            if (hasSubtitle) subtitle.text = model.subtitle

            // The badge shows whenever description is non-empty. Its icon also needs model.icon to
            // map to a resource in badgeIcons, which is what keeps badge non-null for the !!
            // below.
            if (hasBadge) {
                binding.badge.visibility = View.VISIBLE
                binding.badgeText.visibility = View.VISIBLE
                binding.badgeText.text = model.description

                icon.setVisible(hasBadgeIcon)
                if(hasBadgeIcon) icon.setImageResource(badge!!)
            } else {
                binding.badge.visibility = View.GONE
            }

            binding.image.contentDescription = model.contentDescription
            binding.root.setOnClickListener { onCardClicked(model, it) }
        }

        // Picks the largest image the screen density calls for, falling back to smaller ones.
        private fun loadImage(model: Highlight) {
            val density: Float = context.resources.displayMetrics.density

            // For example, density 2.75 falls in the middle branch: medium if present, else small,
            // never large. Below 2 only small is tried, and an empty URL counts as missing.
            val imageUrl: String? = when {
                density >= 3 -> {
                    when {
                        model.images.large().isNotEmpty() -> model.images.large()
                        model.images.medium().isNotEmpty() -> model.images.medium()
                        model.images.small().isNotEmpty()-> model.images.small()
                        else -> null
                    }
                }

                density >= 2 && density < 3 -> {
                    when {
                        model.images.medium().isNotEmpty() -> model.images.medium()
                        model.images.small().isNotEmpty() -> model.images.small()
                        else -> null
                    }
                }

                else -> {
                    if (model.images.small().isNotEmpty()) {
                        model.images.small()
                    } else {
                        null
                    }
                }
            }

            // With no usable URL, nothing is loaded into the image view and an error naming the
            // card title is logged instead.
            imageUrl?.let {
                Glide.with(context)
                    .load(it)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.highlight_card_placeholder))
                    .into(binding.image)
            } ?: run {
                val errorMessage = Exception("No url for featured card! Card id: ${model.title}")
                Logger2.instance.error(errorMessage)
            }
        }

        private fun setHorizontalMargins(leftMargin: Int, rightMargin: Int) {
            // Width and height are both cardWidth, so every card is square; fresh params replace
            // those set by an earlier bind.
            val layoutParams = RecyclerView.LayoutParams(cardWidth, cardWidth)
            layoutParams.setMargins(leftMargin, verticalMargin, rightMargin, verticalMargin)
            binding.root.layoutParams = layoutParams
        }

        private fun onCardClicked(model: Highlight, view: View) {
            onCardClick.invoke(model)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FeaturedCardBinding.inflate(inflater, parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val model = items[position]

        holder.bind(model, position, items.size)
    }

    fun setItems(highlightsList: List<Highlight>) {
        val oldItems = items
        items = highlightsList
        // The second argument enables move detection, so RecyclerView gets item-level insert,
        // remove, move and change events instead of a full refresh.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(highlightsList, oldItems), true)
        diff.dispatchUpdatesTo(this)
    }
}
