/*
 * Shows the home screen in a RecyclerView by sending each item to a delegate chosen by the item's
 * runtime class. The constructor creates eight delegates, each with a sequential id. It fetches
 * the banner keywords while blocking, then indexes the delegates two ways: by model class and by
 * view type. assembleListAndSubmit builds the flat item list on a background scope in this order:
 * highlights, songs, middle banner, artists, bottom banner, videos. It then switches dispatcher to
 * diff against the current list, swap it in and notify the adapter. primaryColumns must be set
 * before a load, because the tablet song layout reads it while building.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class HomeAdapter(
    private val context: FragmentActivity,
    private val imageHelper: ImageSelector,
    private val dateHelper: DateHelper,
    private val colorHelper: ColorHelper,
    private val getBannerKeywordsUseCase: BannerKeywordsUseCase
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the eight delegates built in init receive ids 0 through 7 in declaration
     * order.
     */
    private var idCounter = 0

    /**
     * Only the tablet song layout reads this: half of it is the number of song rows, so 0 leaves
     * just the header and footer.
     */
    var primaryColumns = 0
    var secondaryColumns = 0
    /**
     * Callbacks read this only when an event fires, so it can be set after construction; while it
     * is null, events are dropped.
     */
    var listener: ScreenEvents? = null

    /**
     * The SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * run.
     */
    private val dataScope = CoroutineScope(SupervisorJob() + DispatcherProvider.primaryDispatcher)

    /**
     * Replaced only inside the withContext block of assembleListAndSubmit.
     */
    private var items: List<Any> = emptyList()

    /**
     * Keyed by exact runtime class, so an item whose class no delegate registered makes getValue
     * throw.
     */
    private val delegatesByClass: Map<Class<*>, ModelViewAdapter<Any, RecyclerView.ViewHolder>>
    private val delegatesByViewType: Map<Int, ModelViewAdapter<Any, RecyclerView.ViewHolder>>

    /**
     * Post-increment returns the current value, then advances the counter.
     */
    private fun generateId(): Int = idCounter++

    private fun getBannerKeyWords(): Map<String, String> =
        runBlocking { getBannerKeywordsUseCase.execute(null) }

    /**
     * Throws NoSuchElementException for a view type that no delegate reported.
     */
    private fun delegateForViewType(viewType: Int): ModelViewAdapter<Any, RecyclerView.ViewHolder> =
        delegatesByViewType.getValue(viewType)

    init {
        val sectionHeader = SectionHeaderDelegate(generateId())
        val sectionFooter = SectionFooterDelegate(generateId())
        val highlightsDelegate =
            HighlightCardAdapter(generateId()) { error -> listener?.handleError(error) }
        val cifraRowDelegate = SongAdapter(generateId()) { state -> listener?.handleState(state) }
        val artistItemDelegate =
            ArtistItemDelegate(generateId()) { clickData -> listener?.handleClick(clickData) }
        val videoLessonsDelegate =
            VideoLessonsDelegate(generateId()) { state -> listener?.handleAction(state) }

        // runBlocking holds the constructing thread until the use case returns; both banner
        // delegates then share this one map.
        val bannerKeywords = getBannerKeyWords()
        val middleBannerDelegate = MiddleBannerDelegate(
            generateId(),
            R.string.admob_id_home_banner_middle,
            R.string.amazon_id_home_banner_middle,
            R.string.admanager_id_home_banner_middle,
            bannerKeywords
        )
        val bottomBannerDelegate = BottomBannerDelegate(
            generateId(),
            R.string.admob_id_home_banner_bottom,
            R.string.amazon_id_home_banner_bottom,
            R.string.admanager_id_home_banner_bottom,
            bannerKeywords
        )

        // associateBy keeps the last delegate when two report the same modelClass, so the earlier
        // one would silently vanish.
        delegatesByClass = listOf(
            sectionHeader,
            sectionFooter,
            highlightsDelegate,
            cifraRowDelegate,
            artistItemDelegate,
            videoLessonsDelegate,
            middleBannerDelegate,
            bottomBannerDelegate
        ).associateBy({ it.modelClass }, { it as ModelViewAdapter<Any, RecyclerView.ViewHolder> })

        // Built from the class map, so a view type collision likewise keeps only the later
        // delegate.
        delegatesByViewType = delegatesByClass.entries.associateBy(
            { delegate -> delegate.value.itemType },
            { delegate -> delegate.value as ModelViewAdapter<Any, RecyclerView.ViewHolder> }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateForViewType(viewType).createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Goes from the item's class to its itemType and back to the delegate, the same delegate
        // onCreateViewHolder used.
        val delegate = getItemViewType(position).let(::delegateForViewType)
        delegate.bind(item, holder)
    }

    override fun getItemViewType(position: Int): Int =
        delegatesByClass.getValue(items[position].javaClass).itemType

    override fun getItemCount(): Int = items.size

    fun assembleListAndSubmit(data: HomeData?, onDiffApplied: (() -> Unit)?) {
        dataScope.launch {
            // Read once per load, so both banners appear or neither does.
            val isPremiumUser = SubscriptionManager.getInstance().isRegistered()
            // Null data gives an empty list, which the diff turns into removal of every row.
            val result = data?.let {
                buildHighlightItems(it.highlights) +
                        buildCifrasItems(it.songs) +
                        buildMiddleBannerItems(isPremiumUser) +
                        buildArtistItems(it.artists) +
                        buildBottomBannerItems(isPremiumUser) +
                        buildVideoItems(it.videoLessons)
            } ?: listOf()
            // items is replaced before dispatching, on the same dispatcher, so the bind and count
            // calls triggered by the updates read the new list; the diff is taken there too, against
            // the list on screen, as two loads can overlap.
            withContext(DispatcherProvider.schedulerSource) {
                // Compares the freshly built result with the items currently shown, using
                // delegatesByClass inside the callback.
                val diff = DiffUtil.calculateDiff(HomeDiffCallback(delegatesByClass, result, items))
                items = result
                diff.dispatchUpdatesTo(this@HomeAdapter)
                // Runs only after the updates have been dispatched, so a caller can act on the new
                // layout.
                onDiffApplied?.invoke()
            }
        }
    }

    private fun buildArtistItems(artistsList: List<ArtistInfo>?): List<Any> {
        // An odd-sized list loses its first element
        artistsList?.let { list -> if (list.size % 2 == 1) list.drop(1) else list }
            ?.run {
                if (any()) {
                    // For example, 5 artists become 4 after the drop; on a phone that yields
                    // header, two pairs, footer. Header and footer both call onClear.
                    return listOf(SectionHeaderItem(R.string.home_top_artists) { listener?.onClear() }) +
                            buildFormattedArtistList(this) +
                            listOf(
                                SectionFooterItem(R.string.home_more_artists) { listener?.onClear() }
                            )
                }
            }
        return emptyList()

    }

    private fun buildFormattedArtistList(artistsList: List<ArtistInfo>): List<Any> {
        // A tablet puts every artist into one ArtistPairItem, whatever the count.
        return if (context.isTablet()) {
            val items = ArtistPairItem().apply {
                artistsList.forEach { artist -> add(artist) }
            }.also { pairedItem -> pairedItem.assignColors(colorHelper) }
            listOf(items)
        } else {
            (0 until artistsList.size step 2).map {
                ArtistPairItem().apply {
                    add(artistsList[it])
                    add(artistsList[it + 1])
                    assignColors(colorHelper)
                }
            }
        }
    }

    private fun buildCifrasItems(cifrasList: List<LessonSong>?): List<Any> {
        // Null or empty produces no section at all, not even a header.
        return if (!cifrasList.isNullOrEmpty())
            listOf(SectionHeaderItem(R.string.home_top_cifras) { listener?.onRefresh() }) +
                    buildFormattedCifrasList(cifrasList) +
                    listOf(SectionFooterItem(R.string.home_more_cifras) { listener?.onRefresh() })
        else emptyList()
    }

    private fun buildFormattedCifrasList(cifrasList: List<LessonSong>): List<CifraRowItem> {
        // With primaryColumns 6 and 5 songs, half is 3: the rows are (0,3), (1,4) and (2 alone).
        // With 8 songs, songs 6 and 7 are never shown.
        return if (context.isTablet()) {
            (0 until primaryColumns / 2).filter { it < cifrasList.size }.map {

                CifraRowItem().apply {
                    if (it + (primaryColumns / 2) < cifrasList.size) {
                        second = cifrasList[it + (primaryColumns / 2)]
                        secondIndex = it + (primaryColumns / 2)
                    }
                    first = cifrasList[it]
                    firstIndex = it
                    setImageHelper(imageHelper)
                }
            }
        } else {
            // A phone shows one song per row, and each row keeps its position in the source list.
            cifrasList.mapIndexed { index, cifra ->
                CifraRowItem().apply {
                    first = cifra
                    firstIndex = index
                    setImageHelper(imageHelper)
                }
            }
        }
    }

    private fun buildVideoItems(videoLessonsList: List<VideoLesson>?): List<Any> {
        // An odd-sized list loses its first element
        videoLessonsList?.let { list -> if (list.size % 2 == 1) list.drop(1) else list }
            ?.run {
                // The video header gets a no-op callback, and no footer follows the section.
                if (any()) return listOf(SectionHeaderItem(R.string.home_videos) {}) +
                        buildFormattedVideoList(this) +
                        listOf<Any>()
            }
        return emptyList()
    }

    private fun buildFormattedVideoList(videoLessonsList: List<VideoLesson>): List<Any> {
        return if (context.isTablet()) {
            // A tablet gets a single item holding a mutable copy of all the videos.
            listOf(VideoLessonsListItemModel(itemsList = videoLessonsList.toMutableList()))
        } else {
            (0 until videoLessonsList.size step 2).map {
                VideoLessonsListItemModel().apply {
                    itemsList.add(videoLessonsList[it])
                    itemsList.add(videoLessonsList[it + 1])
                }
            }
        }
    }

    private fun buildBottomBannerItems(isRegistered: Boolean): List<Any> {
        // A banner object is included only for users who are not registered.
        return if (!isRegistered) listOf(BottomBannerItem) else emptyList()
    }

    private fun buildMiddleBannerItems(isRegistered: Boolean): List<Any> {
        return if (!isRegistered) listOf(MiddleBannerItem) else emptyList()
    }

    /**
     * Null or empty gives nothing; otherwise one item wraps the whole list.
     */
    private fun buildHighlightItems(highlightsModel: List<Highlight>?): List<Any> =
        if (highlightsModel?.any() == true) listOf(HighlightsItem(highlightsModel)) else emptyList()

}
