/*
 * Shows one songbook's songs in a RecyclerView and opens the song screen when a row is tapped. The
 * host supplies the songbook, and optionally a scroll listener, before the view is created,
 * because onCreate logs the songbook id and onCreateView reads both. The tablet flag is read once
 * in onCreate, while the landscape flag is refreshed on each configuration change.
 * updateEmptyState uses both flags to decide which of the list and the empty message to show.
 */
package com.fennenex.cifraclub.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.AnalyticsTracker
import unnamed.BaseFragment
import unnamed.CifraNavigator
import unnamed.DispatcherProvider
import unnamed.CifraOrigin
import unnamed.Songbook2
import unnamed.SongbookAdapter
import unnamed.SongbookSong

@StabilityInferred(parameters = 0)
class ListSharedFragment : BaseFragment() {

    /**
     * Null until setSongbook runs; while null or without songs, updateEmptyState changes nothing
     * and the adapter receives null songs.
     */
    private var songbook: Songbook2? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var noSongsText: TextView
    private var adapter: SongbookAdapter? = null

    private var isTablet = false
    private var isLandscape = false
    private val scope =
        CoroutineScope(SupervisorJob() + DispatcherProvider.tertiaryDispatcher)

    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Does nothing when songbook or its songs are null. In tablet landscape it toggles both views;
     * elsewhere only the message, so an empty list on a phone shows the message and leaves the
     * list's visibility unchanged.
     */
    fun updateEmptyState() {
        songbook?.songs?.apply {
            val isEmptyList = isEmpty()
            if (isTablet && isLandscape) {
                recyclerView.visibility =
                    if (isEmptyList) View.GONE else View.VISIBLE
                noSongsText.visibility =
                    if (isEmptyList) View.VISIBLE else View.GONE
            }
            else {
                noSongsText.visibility =
                    if (isEmptyList) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Each call builds a fresh adapter over the current songs and replaces whatever the
     * RecyclerView held before.
     */
    fun setupAdapter() {
        adapter = SongbookAdapter(activity, songbook?.songs).apply {
            setOnItemClick { openItem(it) }
        }
        recyclerView.adapter = adapter
    }

    /**
     * Navigation runs only while an activity is attached and not finishing; otherwise the tap is
     * dropped.
     */
    private fun openItem(item: SongbookSong) {
        activity.takeIf { it?.isFinishing == false }?.let { act ->
            CifraNavigator()
                .withSongUrl(item.songDns)
                .withSongName(item.songName)
                .withArtistUrl(item.artist.dns)
                .withCifraOrigin(CifraOrigin.SONGBOOK)
                .start(act)
        }
    }

    /**
     * The listener is only picked up in onCreateView, so setting it later has no effect on an
     * existing view.
     */
    fun setScrollListener(listener: RecyclerView.OnScrollListener) {
        scrollListener = listener
    }

    fun setSongbook(songbook: Songbook2?) {
        this.songbook = songbook
    }

    /**
     * isTablet keeps the value read in onCreate; only orientation is recomputed before visibility
     * is redone.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateEmptyState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        songbook?.let { book ->
            AnalyticsTracker.logNamedEvent("SongbookId: ${book.id}")
        }
        // A missing resources object counts as not a tablet.
        isTablet = resources?.getBoolean(R.bool.isTablet) == true
        isLandscape = resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val view = inflater.inflate(R.layout.list_shared_list, container, false)

        recyclerView = ViewCompat.requireViewById(view, R.id.listSharedList)
        recyclerView.setOnScrollListener(scrollListener)

        noSongsText = ViewCompat.requireViewById(view, R.id.empty_list)

        recyclerView.layoutManager = WrapContentLinearLayoutManager(context)

        // An existing adapter keeps its instance and gets the current songs, with the recycled
        // view pool cleared first so stale row views are not reused; without an adapter one is
        // built.
        if (isAdded) {
            updateEmptyState()
            adapter?.also { sbAdapter ->
                recyclerView.recycledViewPool.clear()
                sbAdapter.setSongs(songbook?.songs)
            }
            ?: setupAdapter()
        }
        setupAdapter()
        return view
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    inner class WrapContentLinearLayoutManager(context: Context?) :
        LinearLayoutManager(context)
    {
        /**
         * Any IndexOutOfBoundsException from a layout pass is caught and ignored, so that pass
         * lays out nothing new instead of throwing.
         */
        override fun onLayoutChildren(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
        ) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (_: IndexOutOfBoundsException) { }
        }
    }

    companion object {
        /**
         * Sets the songbook before any lifecycle callback, so onCreate can log its id.
         */
        fun newInstance(songbook: Songbook2): ListSharedFragment {
            return ListSharedFragment().apply {
                setSongbook(songbook)
            }
        }
    }
}
