/*
 * Shows songs as rows of ComparePairState in a RecyclerView, followed by one extra banner row.
 * assembleListAndSubmit builds the rows on a background coroutine and cancels any earlier pending
 * build. It then submits the rows on the main thread, where ListAdapter diffs them. On tablets
 * each row pairs two songs split around bannerPosition; otherwise each row holds one song. The
 * banner row always sits at index currentList.size. Its view is captured on first bind and then
 * driven by showBanner, stopBanner and releaseBanner.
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

class TopCifrasAdapter(private val context: Context, private val imageHelper: ImageSelector) :
    ListAdapter<ComparePairState, RecyclerView.ViewHolder>(ComparePairDiffCallback()) {
    /**
     * The scope has its own Job, so cancelChildren affects only builds started by this adapter.
     * Row building runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    var cifraClickListener: (LessonSong) -> Unit = {}
    var bannerClickListener: (BannerView) -> Unit = {}

    /**
     * Null until the banner row is first bound, so the three banner methods do nothing before
     * that.
     */
    private var bannerView: BannerView? = null
    /**
     * Must be set before assembleListAndSubmit; on tablets bannerPosition / 2 is the number of
     * rows built.
     */
    var bannerPosition: Int = 0

    fun assembleListAndSubmit(cifrasList: List<LessonSong>, callback: (() -> Unit)?) {
        // Cancels the previous build. buildItems has no suspension points, so a running build
        // still finishes. However, withContext checks for cancellation on entry, so the stale list
        // is not submitted.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            val items = buildItems(cifrasList)
            withContext(Dispatchers.Main) {
                // The callback runs after ListAdapter commits the new list; a null callback is
                // skipped.
                submitList(items) {
                    callback?.invoke()
                }
            }
        }
    }

    private fun buildItems(cifrasList: List<LessonSong>): List<ComparePairState> {
        // Row i pairs song i with song bannerPosition / 2 + i. For example, with bannerPosition 10
        // and 8 songs there are 5 rows: 0+5, 1+6, 2+7, 3 alone and 4 alone. Songs at index
        // bannerPosition or higher, or at bannerPosition - 1 when it is odd, are not placed, and
        // bannerPosition 0 gives an empty list.
        return if (context.isTablet()) {
            mutableListOf<ComparePairState>().apply {
                for (index in 0 until bannerPosition / 2) {
                    val pairState = ComparePairState()
                    with(bannerPosition / 2 + index) {
                        if (this < cifrasList.size) {
                            pairState.run {
                                setSecondModel(cifrasList[this@with])
                                setSecondLabel(this@with)
                            }
                        }
                    }
                    // The second index is always larger than the first, so no row holds only a
                    // second song. Images load after both models are set.
                    if (index < cifrasList.size) {
                        pairState.run {
                            setFirstModel(cifrasList[index])
                            setFirstLabel(index)
                            loadImages(imageHelper)
                        }
                        add(pairState)
                    }
                }
            }
        } else {
            // One row per song, labelled with its index.
            mutableListOf<ComparePairState>().apply {
                cifrasList.forEachIndexed { index, item ->
                    add(ComparePairState().apply {
                        setFirstModel(item)
                        setFirstLabel(index)
                        loadImages(imageHelper)
                    })
                }
            }
        }
    }

    /**
     * The +1 adds the banner row, so an empty list still shows the banner at position 0.
     */
    override fun getItemCount() = super.getItemCount() + 1

    fun releaseBanner() {
        bannerView?.run {
            clearBanner()
        }
    }

    fun showBanner() {
        bannerView?.run {
            bannerClickListener(this)
            showAnimator().start()
        }
    }

    fun stopBanner() {
        bannerView?.run {
            hideAnimator().start()
            clearBanner()
        }
    }

    override fun getItemViewType(position: Int) = if (currentList.size == position) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            BannerViewHolder(BannerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            CifraViewHolder(
                ComparePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bindBanner()
            else -> (holder as CifraViewHolder).bind(currentList[position])
        }
    }

    inner class BannerViewHolder(val binding: BannerRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBanner() {
            // Only the first bound banner view is kept and reported to bannerClickListener; later
            // binds leave it unchanged.
            if (bannerView == null) {
                bannerView = binding.bannerView
                bannerClickListener(binding.bannerView)
            }
        }
    }

    inner class CifraViewHolder(private val binding: ComparePairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        /**
         * Values read from the inflated layout, used to restore a recycled holder that the
         * single-cell tablet branch changed.
         */
        private val firstCellWidth = (binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams).width
        private val firstCellEndToStart = (binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams).endToStart

        fun bind(model: ComparePairState) {
            val isSecondCell = model.secondModel != null
            model.run {
                binding.firstCell.bindCell(firstModel!!, firstImageUrl, firstLabel)
                binding.firstCell.root.setOnClickListener {
                    cifraClickListener(firstModel!!)
                }
                binding.secondCell.root.setVisible(isSecondCell)
                if (isSecondCell) {
                    // Restores the original width and constraint before showing two cells.
                    with(binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams) {
                        width = firstCellWidth
                        endToStart = firstCellEndToStart
                        binding.firstCell.root.layoutParams = this
                    }
                    binding.secondCell.bindCell(secondModel!!, secondImageUrl, secondLabel)
                    binding.secondCell.root.setOnClickListener {
                        cifraClickListener(secondModel!!)
                    }
                } else if (binding.root.context.isTablet()) {
                    with(binding.firstCell.root.layoutParams as ConstraintLayout.LayoutParams) {
                        width = context.resources.displayMetrics.widthPixels / 2
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                        binding.firstCell.root.layoutParams = this
                    }
                }
            }
        }

        private fun ContribSongBinding.bindCell(
            model: LessonSong,
            imageUrl: String?,
            label: String?
        ) {
            // The end (right) drawable is the verified badge when isVerified is true; 0 removes
            // it.
            countText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (model.isVerified) R.drawable.ic_selo_verificado else 0,
                0
            )
            countText.text = model.name
            subtitleText.text = model.artist?.name
            titleText.text = label
            // Glide shows the avatar placeholder while loading and on failure.
            Glide.with(context)
                .load(imageUrl)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
                .error(ContextCompat.getDrawable(context, R.drawable.avatar_placeholder))
                .into(avatarImage)
        }
    }

}
