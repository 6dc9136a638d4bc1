package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubads.presentation.BannerView
import com.fennenex.designsystem.headers.HeaderViewWithBackArrow

/** The top artists screen's layout: header with back arrow, list, bottom banner. */
class TopArtistsBinding private constructor(val root: View) {
    val header: HeaderViewWithBackArrow = root.requireViewById(R.id.header)
    val mainRecycler: RecyclerView = root.requireViewById(R.id.mainRecycler)
    val banner: BannerView = root.requireViewById(R.id.banner)

    companion object {
        fun inflate(inflater: LayoutInflater) = TopArtistsBinding(inflater.inflate(R.layout.top_artists, null, false))
    }
}

/** A row of two artist cells, as the home tab's song rows. */
typealias ArtistCellBinding = SongRowBinding

/** The list's item animator, with no change animation so a rebound row does not blink. */
class NoChangeItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}

/** The top lists' error message, shown when the list could not be loaded. */
class ErrorViewBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: android.view.ViewGroup, attach: Boolean) =
            ErrorViewBinding(inflater.inflate(R.layout.error_view, parent, attach))
    }
}

/** The banner at the end of a top list (the list's own row, apart from the banner view's inner layout). */
class BannerRowBinding private constructor(val root: View) {
    val bannerView: BannerView = root.requireViewById(R.id.bannerView)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: android.view.ViewGroup, attach: Boolean) =
            BannerRowBinding(inflater.inflate(R.layout.banner_row, parent, attach))
    }
}

/** The top songs screen's layout: header with back arrow, list, bottom banner. */
class TopCifrasBinding private constructor(val root: View) {
    val header: HeaderViewWithBackArrow = root.requireViewById(R.id.header)
    val mainRecycler: RecyclerView = root.requireViewById(R.id.mainRecycler)
    val bannerView: BannerView = root.requireViewById(R.id.banner)

    companion object {
        fun inflate(inflater: LayoutInflater) = TopCifrasBinding(inflater.inflate(R.layout.top_cifras, null, false))
    }
}

/** A row of two song cells, as the home tab's song rows. */
typealias ComparePairBinding = SongRowBinding

typealias ListItemAnimator = NoChangeItemAnimator

/** Rows of the top songs list are the same row when they hold the same songs in the same places. */
class ComparePairDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<ComparePairState>() {
    override fun areItemsTheSame(oldItem: ComparePairState, newItem: ComparePairState) = oldItem == newItem
    override fun areContentsTheSame(oldItem: ComparePairState, newItem: ComparePairState) = oldItem == newItem
}
