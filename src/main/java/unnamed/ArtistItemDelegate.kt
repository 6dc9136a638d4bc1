/*
 * Renders an ArtistRowModel as one row of four artist cards, and supplies the diff checks used to
 * decide whether a row is the same item or needs rebinding. createViewHolder inflates the row
 * binding, and bind passes the model to ArtistViewHolder.bindModel. That method walks the four
 * cards in order, adjusts the second card's end margin, and hands each card its artist and color
 * through bindRow. bindRow fills the texts and the click handler and starts a Glide load, whose
 * ArtistImageListener hides that card's placeholder once the image is ready.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

class ArtistItemDelegate(
    itemType: Int, private val onArtistClick: (ArtistInfo) -> Unit
) : ModelViewAdapter<ArtistRowModel, ArtistItemDelegate.ArtistViewHolder>(
    ArtistRowModel::class.java, itemType
) {

    /**
     * Entries are compared by position. A differing item count, or any differing model at an
     * index, means the row must be rebound.
     */
    override fun areContentsTheSame(oldItem: ArtistRowModel, newItem: ArtistRowModel): Boolean {
        if (oldItem.items.size != newItem.items.size) return false
        oldItem.items.forEachIndexed { index, entry ->
            if (index < newItem.items.size && entry.model != newItem.items[index].model) {
                return false
            }
        }
        return true
    }

    /**
     * Ids are compared by position, only up to the end of the shorter list, and sizes are not
     * checked. So old ids [a, b] against new [a, b, c] count as the same item.
     */
    override fun areItemsTheSame(oldItem: ArtistRowModel, newItem: ArtistRowModel): Boolean {
        oldItem.items.forEachIndexed { index, entry ->
            if (index < newItem.items.size && entry.model.id != newItem.items[index].model.id) {
                return false
            }
        }
        return true
    }

    override fun bind(model: ArtistRowModel, viewHolder: ArtistViewHolder) {
        viewHolder.bindModel(model)
    }

    override fun createViewHolder(parent: ViewGroup): ArtistViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ArtistViewHolder(ArtistItemBinding.inflate(inflater, parent, false))
    }

    inner class ArtistViewHolder(val binding: ArtistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        /**
         * Read once when the holder is created, before any bind changes it. That way the layout's
         * original margin can be restored when a later row doesn't hold exactly two artists.
         */
        private val secondCardEndMargin =
            (binding.secondCard.root.layoutParams as ConstraintLayout.LayoutParams).rightMargin

        fun bindModel(model: ArtistRowModel) = with(binding) {

            val cards = listOf(
                firstCard,
                secondCard,
                thirdCard,
                fourthCard
            )

            // Cards past the end of the model's items get a null artist and color, and bindRow
            // hides them. With three items, the fourth card is GONE.
            cards.forEachIndexed { index, card ->

                val artistInfo = if (index < model.items.size) {
                    model.items[index].model
                } else null

                val color = if (index < model.items.size) {
                    model.items[index].color
                } else null

                // With only two artists, the second card gets an end margin
                if (index == 1) {
                    // Reassigning layoutParams makes the view apply the new margin. With exactly
                    // two items the margin is 16dp converted to pixels; with any other count it is
                    // the stored original.
                    card.root.layoutParams =
                        (card.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                            setMargins(
                                leftMargin,
                                topMargin,
                                if (model.items.size == 2) dpToPx(context, 16F) else secondCardEndMargin,
                                bottomMargin
                            )
                        }
                }

                bindRow(card, artistInfo, color)
            }
        }

        fun bindRow(itemView: ArtistCardBinding, artist: ArtistInfo?, color: Int?) = with(itemView) {
            if (artist != null) {
                root.visibility = View.VISIBLE
                // A missing genre shows empty text rather than leaving the recycled card's old
                // genre.
                genreText.text = artist.genre?.name ?: ""
                nameText.text = artist.name

                // When color is null the background isn't reset, so a recycled card keeps whatever
                // color it was last given.
                if (color != null) {
                    colorBar.setBackgroundColor(color)
                }

                // The listener is replaced on every bind, so a click always reports the artist
                // currently shown.
                root.setOnClickListener {
                    onArtistClick(artist)
                }

                // The placeholder shows until this artist's image loads; with no images no load
                // starts and the previous artist's image is cleared.
                placeholder.visibility = View.VISIBLE
                // Clearing first cancels any request still running for this recycled ImageView, so
                // an earlier artist's image can't land on this card.
                Glide.clear(imageView)
                artist.images?.let { images ->
                    Glide.with(context).load(
                        ImageSource.SizedImageSource(
                            imgModel = images
                        )
                    ).listener(
                        ArtistImageListener(
                            binding = itemView
                        )
                    ).into(
                        itemView.imageView
                    )
                }
            } else {
                // Empty slots collapse and take no space in the row.
                root.visibility = View.GONE
            }
        }
    }
}
