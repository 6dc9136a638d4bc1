package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclubads.presentation.BannerView

/**
 * The rows of the home list and the delegates that show them (HomeAdapter picks one per item class).
 */
data class SectionHeaderItem(@StringRes val title: Int, val onClick: () -> Unit) {
    override fun equals(other: Any?) = other is SectionHeaderItem && other.title == title
    override fun hashCode() = title
}

data class SectionFooterItem(@StringRes val title: Int, val onClick: () -> Unit) {
    override fun equals(other: Any?) = other is SectionFooterItem && other.title == title
    override fun hashCode() = title
}

data class HighlightRowModel(val highlights: List<Highlight>)
typealias HighlightsItem = HighlightRowModel

object MiddleBannerItem
object BottomBannerItem

/** One row of the top songs: one song, or two side by side on tablets; the count is the song's rank. */
class SongItem {
    var first: LessonSong? = null
    var second: LessonSong? = null
    var firstIndex = 0
    var secondIndex = 0
    private var imageHelper: ImageSelector? = null

    internal fun setImageHelper(imageHelper: ImageSelector) {
        this.imageHelper = imageHelper
    }

    val firstSong get() = first
    val secondSong get() = second
    val firstImageUrl get() = imageHelper?.selectImage(first?.artist?.images)
    val secondImageUrl get() = imageHelper?.selectImage(second?.artist?.images)
    val firstCount get() = "${firstIndex + 1}"
    val secondCount get() = "${secondIndex + 1}"

    override fun equals(other: Any?) = other is SongItem && other.first == first && other.second == second &&
        other.firstIndex == firstIndex && other.secondIndex == secondIndex
    override fun hashCode() = (first?.id ?: 0L).hashCode()
}
typealias CifraRowItem = SongItem

/** A row of artist cards, each with the colour of its bar. */
class ArtistRowModel {
    class Entry(val model: ArtistInfo, var color: Int? = null)

    val items = mutableListOf<Entry>()

    fun add(artist: ArtistInfo) {
        items.add(Entry(artist))
    }

    fun assignColors(colorHelper: ColorHelper) {
        items.forEach { entry -> entry.color = entry.model.images?.color?.let { colorHelper.parseColor(it) } }
    }
}
typealias ArtistPairItem = ArtistRowModel

class DateHelper

typealias BannerKeywordsUseCase = GetBannerKeywordsUseCase

class SectionHeaderDelegate(itemType: Int) :
    ModelViewAdapter<SectionHeaderItem, SectionHeaderDelegate.Holder>(SectionHeaderItem::class.java, itemType) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun createViewHolder(parent: ViewGroup) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.home_section_header, parent, false) as TextView)

    override fun bind(model: SectionHeaderItem, holder: Holder) {
        holder.text.setText(model.title)
        holder.text.setOnClickListener { model.onClick() }
    }

    override fun areItemsTheSame(oldItem: SectionHeaderItem, newItem: SectionHeaderItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: SectionHeaderItem, newItem: SectionHeaderItem) = oldItem == newItem
}

class SectionFooterDelegate(itemType: Int) :
    ModelViewAdapter<SectionFooterItem, SectionHeaderDelegate.Holder>(SectionFooterItem::class.java, itemType) {
    override fun createViewHolder(parent: ViewGroup) =
        SectionHeaderDelegate.Holder(LayoutInflater.from(parent.context).inflate(R.layout.home_section_footer, parent, false) as TextView)

    override fun bind(model: SectionFooterItem, holder: SectionHeaderDelegate.Holder) {
        holder.text.setText(model.title)
        holder.text.setOnClickListener { model.onClick() }
    }

    override fun areItemsTheSame(oldItem: SectionFooterItem, newItem: SectionFooterItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: SectionFooterItem, newItem: SectionFooterItem) = oldItem == newItem
}

/** A row of video lessons, each opening its video. */
class VideoLessonsDelegate(itemType: Int, private val onClick: (VideoLesson) -> Unit) :
    ModelViewAdapter<VideoLessonsListItemModel, VideoLessonsDelegate.Holder>(VideoLessonsListItemModel::class.java, itemType) {
    class Holder(val list: RecyclerView) : RecyclerView.ViewHolder(list)

    override fun createViewHolder(parent: ViewGroup): Holder {
        val list = RecyclerView(parent.context)
        list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return Holder(list)
    }

    override fun bind(model: VideoLessonsListItemModel, holder: Holder) {
        holder.list.adapter = VideoLessonAdapter(holder.list.context, onClick).apply { submitList(model.itemsList) }
    }

    override fun areItemsTheSame(oldItem: VideoLessonsListItemModel, newItem: VideoLessonsListItemModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: VideoLessonsListItemModel, newItem: VideoLessonsListItemModel) = oldItem == newItem
}

/** A banner of the given ad units, shown in the list to users who don't subscribe. */
open class BannerDelegate<M : Any>(
    modelClass: Class<M>, itemType: Int, private val size: BannerSize,
    @StringRes private val adMob: Int, @StringRes private val amazon: Int, @StringRes private val adManager: Int,
    keywords: Map<String, String>
) : ModelViewAdapter<M, BannerDelegate.Holder>(modelClass, itemType) {
    class Holder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    override fun createViewHolder(parent: ViewGroup): Holder {
        val context = parent.context
        val frame = FrameLayout(context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val banner = BannerView(context, Color.WHITE, size, true, context.getString(adMob), context.getString(adManager), context.getString(amazon))
        frame.addView(banner)
        return Holder(frame)
    }

    override fun bind(model: M, holder: Holder) {}
    override fun areItemsTheSame(oldItem: M, newItem: M) = oldItem == newItem
    override fun areContentsTheSame(oldItem: M, newItem: M) = oldItem == newItem
}

class MiddleBannerDelegate(itemType: Int, adMob: Int, amazon: Int, adManager: Int, keywords: Map<String, String>) :
    BannerDelegate<MiddleBannerItem>(MiddleBannerItem::class.java, itemType, BannerSize.BANNER_300_250, adMob, amazon, adManager, keywords)

class BottomBannerDelegate(itemType: Int, adMob: Int, amazon: Int, adManager: Int, keywords: Map<String, String>) :
    BannerDelegate<BottomBannerItem>(BottomBannerItem::class.java, itemType, BannerSize.BANNER_320_50, adMob, amazon, adManager, keywords)

/** Compares home rows through the delegate of their class. */
class HomeDiffCallback(
    private val delegates: Map<Class<*>, ModelViewAdapter<Any, RecyclerView.ViewHolder>>,
    private val newItems: List<Any>,
    private val oldItems: List<Any>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size

    private fun same(oldPosition: Int, newPosition: Int, check: ModelViewAdapter<Any, RecyclerView.ViewHolder>.(Any, Any) -> Boolean): Boolean {
        val old = oldItems[oldPosition]
        val new = newItems[newPosition]
        return old.javaClass == new.javaClass && delegates.getValue(old.javaClass).check(old, new)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = same(oldItemPosition, newItemPosition) { a, b -> areItemsTheSame(a, b) }
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = same(oldItemPosition, newItemPosition) { a, b -> areContentsTheSame(a, b) }
}
