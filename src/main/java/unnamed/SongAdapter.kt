/*
 * Shows SongItem rows in a RecyclerView, each holding one or two song cells whose clicks go to
 * onCifraClick with that cell's song. The diff callbacks match rows by the ids of both songs and
 * compare contents by equality. createViewHolder inflates a SongRowBinding, and bind hands each
 * model to its ViewHolder. The ViewHolder keeps the first cell's inflated width and end constraint
 * so that a holder reused after a one-song tablet row can get back its two-cell layout.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennenex.cifraclub.R

internal class SongAdapter(
    itemType: Int,
    private val onCifraClick: (cifra: LessonSong) -> Unit
) : ModelViewAdapter<SongItem, SongAdapter.ViewHolder>(SongItem::class.java, itemType) {

    override fun areContentsTheSame(oldItem: SongItem, newItem: SongItem): Boolean = oldItem == newItem

    /**
     * Rows count as the same item only when both song ids match; a missing song matches only
     * another missing one, since null == null.
     */
    override fun areItemsTheSame(oldItem: SongItem, newItem: SongItem): Boolean =
        oldItem.firstSong?.id == newItem.firstSong?.id &&
            oldItem.secondSong?.id == newItem.secondSong?.id

    override fun bind(model: SongItem, viewHolder: ViewHolder) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = SongRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: SongRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        /**
         * Read once from the freshly inflated layout, before any bind changes them; bind puts
         * these back whenever a second song is present.
         */
        private val firstCellWidth = (binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams).width
        private val firstCellEndToStart = (binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams).endToStart

        fun bind(model: SongItem) {
            with(binding) {
                // firstSong must be non-null here, or the row fails to bind.
                bindCell(binding.firstCell, model.firstSong!!, model.firstImageUrl, model.firstCount)
                binding.firstCell.root.setOnClickListener {
                    onCifraClick(model.firstSong!!)
                }

                val hasSecondSong = model.secondSong != null
                binding.secondCell.root.setVisible(hasSecondSong)
                // The first cell's default size is restored first, because a recycled holder may
                // still carry the widened one-song tablet layout.
                if (hasSecondSong) {
                    val firstParams = binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams
                    firstParams.width = firstCellWidth
                    firstParams.endToStart = firstCellEndToStart
                    binding.firstCell.root.layoutParams = firstParams
                    bindCell(binding.secondCell, model.secondSong!!, model.secondImageUrl, model.secondCount)

                    binding.secondCell.root.setOnClickListener {
                        onCifraClick(model.secondSong!!)
                    }
                } else if (root.context.isTablet()) {
                    // Without a second cell, the first one takes half of the screen width on tablets
                    val layoutParams = binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams
                    // On a 1600 px wide screen the first cell becomes 800 px wide, and its
                    // endToStart constraint is dropped so that nothing else sets its width.
                    layoutParams.width = context.resources.displayMetrics.widthPixels / 2
                    layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                    binding.firstCell.root.layoutParams = layoutParams
                }
            }
        }

        /**
         * Fills one cell: the song name goes to countText, the artist name to subtitleText, the
         * instrument argument (the row's count string) to titleText, and the image URL to
         * avatarImage through Glide.
         */
        private fun bindCell(cell: ContribSongBinding, song: LessonSong, imgUrl: String?, instrument: String?) {
            with(cell) {
                // Both branches set the drawables, so a recycled cell never keeps the verified
                // badge of an earlier song.
                if (song.isVerified) {
                    countText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selo_verificado, 0)
                } else {
                    countText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                countText.text = song.name
                // A missing artist shows as an empty subtitle.
                subtitleText.text = song.artist?.name ?: ""

                titleText.text = instrument

                // The same placeholder drawable is shown while loading and if loading fails.
                Glide.with(context)
                    .load(imgUrl)
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
                    .error(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
                    .into(avatarImage)
            }
        }
    }
}
