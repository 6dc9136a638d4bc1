/*
 * Shows a RecyclerView list of artist cells with one banner row after them. assembleListAndSubmit
 * builds the cells on a background coroutine through buildCellList and hands them to submitList on
 * the main thread. getItemCount adds one slot past currentList, and getItemViewType marks that
 * slot as the banner. On tablets each cell pairs two artists by column, so setColumnCount must run
 * before a list is built; while columnCount is zero, no tablet cells are produced. The banner view
 * is kept in currentBanner the first time its holder binds, and pauseBanner, fadeInBanner and
 * notifyBannerReady act on it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubads.presentation.BannerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adapter that displays the top artists list, followed by a banner as the last item.
 */
class TopArtistsAdapter(
    private val context: Context,
    private val imageHelper: ImageSelector
) : ListAdapter<ContentItem, RecyclerView.ViewHolder>(AlbumDiffCallback()) {

    var onArtistClick: (ArtistInfo) -> Unit = {}
    var onBannerAttached: (BannerView) -> Unit = {}
    private var currentBanner: BannerView? = null
    private var columnCount = 0
    /**
     * Its own Job lets cancelChildren stop pending builds without affecting any other scope.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    fun assembleListAndSubmit(
        artistsList: List<ArtistInfo>,
        shouldDisplayGenre: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // A build still in flight is cancelled. It is then stopped at its switch to the main
        // thread, so it cannot submit an older list after this newer one.
        coroutineScope.coroutineContext.cancelChildren()
        coroutineScope.launch {
            val newList = buildCellList(artistsList, shouldDisplayGenre)
            // submitList is called on the main thread, and the callback runs once the differ has
            // committed the list.
            withContext(Dispatchers.Main) {
                submitList(newList) { callback?.invoke() }
            }
        }
    }

    fun buildCellList(artistList: List<ArtistInfo>, shouldDisplayGenre: Boolean): List<ContentItem> {
        return if (context.isTablet()) {
            // On tablets each cell holds two artists, pairing the first half of the columns with the second half
            val cellList = mutableListOf<ContentItem>()
            // Example: columnCount 10 with 7 artists gives i from 0 to 4, pairing (0,5) and (1,6),
            // while cells 2 to 4 hold one artist. Any artist at index columnCount or beyond never
            // appears, and with an odd count of 5 only indices 0 to 3 are used.
            for (i in 0 until columnCount / 2) {
                val cell = ContentItem()
                val secondArtist = i + columnCount / 2

                if (secondArtist < artistList.size) {
                    cell.secondArtist = artistList[secondArtist]
                    cell.secondIndex = secondArtist
                }

                // If i is past the list end, secondArtist is too, so skipping the cell here loses
                // no artist.
                if (i < artistList.size) {
                    cell.firstArtist = artistList[i]
                    cell.firstIndex = i
                    cell.imageSelector = imageHelper
                    cell.displayGenre = shouldDisplayGenre
                    cellList.add(cell)
                }
            }
            cellList
        } else {
            // On phones each artist gets its own cell and keeps its list index.
            artistList.mapIndexed { index, artistInfo ->
                ContentItem().apply {
                    firstArtist = artistInfo
                    firstIndex = index
                    imageSelector = imageHelper
                    displayGenre = shouldDisplayGenre
                }
            }
        }
    }

    // One extra item for the banner at the end of the list
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * The position equal to currentList.size is the extra slot from getItemCount. With 5 cells,
     * positions 0 to 4 are artists and 5 is the banner.
     */
    override fun getItemViewType(position: Int): Int {
        return if (currentList.size == position) {
            VIEW_TYPE_BANNER
        } else {
            VIEW_TYPE_DEFAULT
        }
    }

    fun pauseBanner() {
        currentBanner?.clearBanner()
    }

    /**
     * The animator from hideAnimator is started and the banner is cleared right away, without
     * waiting for the animation to end.
     */
    fun fadeInBanner() {
        currentBanner?.run {
            hideAnimator(this).start()
            clearBanner()
        }
    }

    /**
     * buildCellList reads this on the background coroutine, so it must be set before
     * assembleListAndSubmit is called.
     */
    fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
    }

    /**
     * Nothing happens until a banner holder has bound and set currentBanner.
     */
    fun notifyBannerReady() {
        currentBanner?.run {
            onBannerAttached(this)
            showAnimator(this).start()
        }
    }

    /**
     * Indexing currentList directly is valid here because the banner slot is the only position
     * past the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bindBanner()
            else -> (holder as ArtistCellViewHolder).bindCell(currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_BANNER) {
            cell = BannerViewHolder(BannerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            cell = ArtistCellViewHolder(ArtistCellBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        return cell
    }

    inner class BannerViewHolder(val binding: BannerRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBanner() {
            // Only the first bound banner is stored and reported; later binds leave currentBanner
            // unchanged.
            if (currentBanner == null) {
                currentBanner = binding.bannerView
                onBannerAttached(binding.bannerView)
            }
        }
    }

    inner class ArtistCellViewHolder(val binding: ArtistCellBinding)
        : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        /**
         * The inflated width and end constraint are captured once. bindCell can then restore them
         * on a recycled holder whose params the tablet branch overwrote.
         */
        private val firstCellWidth = (binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams).width
        private val firstCellEndToStart = (binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams).endToStart

        fun bindCell(model: ContentItem) {
            bindCellContent(
                binding.firstCell,
                model.firstArtist!!,
                model.firstImageUrl,
                model.firstTitle,
                model.displayGenre
            )

            binding.firstCell.root.setOnClickListener { onArtistClick(model.firstArtist!!) }

            val hasSecondModel = model.secondArtist != null
            binding.secondCell.root.setVisible(hasSecondModel)
            // The original first-cell params are restored before a pair is shown, undoing any
            // earlier single-artist sizing.
            if (hasSecondModel) {
                val firstParams = binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams
                firstParams.width = firstCellWidth
                firstParams.endToStart = firstCellEndToStart
                binding.firstCell.root.layoutParams = firstParams
                bindCellContent(
                    binding.secondCell,
                    model.secondArtist!!,
                    model.secondImageUrl,
                    model.secondTitle,
                    model.displayGenre
                )

                binding.secondCell.root.setOnClickListener {
                    onArtistClick(model.secondArtist!!)
                }
            } else if (binding.root.context.isTablet()) {
                val layoutParams = binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = context.resources.displayMetrics.widthPixels / 2
                layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                binding.firstCell.root.layoutParams = layoutParams
            }
        }

        private fun bindCellContent(
            itemView: ContribSongBinding,
            artist: ArtistInfo,
            imageUrl: String?,
            title: String?,
            displayGenre: Boolean
        ) {
            itemView.countText.text = artist.name
            itemView.subtitleText.setVisible(displayGenre)
            itemView.titleText.text = title
            if (displayGenre) {
                // A missing genre shows an empty subtitle.
                itemView.subtitleText.text = artist.genre?.name ?: ""
            }
            // The same placeholder drawable is used while loading and when the load fails.
            Glide.with(context)
                .load(imageUrl)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
                .error(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
                .into(itemView.avatarImage)
        }
    }

    companion object {
        private const val VIEW_TYPE_BANNER = 1
        private const val VIEW_TYPE_DEFAULT = 0
    }
}
