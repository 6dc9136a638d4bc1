/*
 * Shows the songs of one saved list in a RecyclerView and keeps two copies of that list in step.
 * songListApi holds entries that carry the full song JSON from the local database. songListLight
 * holds the same entries with json cleared, and it is the copy passed to
 * ListSearchSongsToAddActivity. Setting songList, or resuming after a pause, calls
 * refreshCifrasWithDatabase: it loads the entries, rebuilds both copies in initSongList, then
 * refreshes the adapter and empty-state views on the UI thread. Clearing the list and removing a
 * song each ask for confirmation and write to ListsDatabase before the in-memory copies change.
 */
package com.fennenex.cifraclub.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.Activities.ListDetailActivity
import com.fennenex.cifraclub.Activities.ListSearchSongsToAddActivity
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.CifraApiV2Entity
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongListApiV2Entity
import com.fennenex.cifraclub.Backend.Persistence.CifraDatabase
import com.fennenex.cifraclub.CustomViews.CustomHeaderView
import com.fennenex.cifraclub.R
import com.vimeo.stag.generated.Stag
import unnamed.BackgroundTask
import unnamed.ConfirmDialogFragment
import unnamed.ListDetailRecyclerAdapter
import unnamed.ListSortOrder
import unnamed.ListsDatabase
import unnamed.MenuOptionsFragment
import unnamed.OnDataSetChangedListener
import unnamed.SongNavigator

/**
 * Acts as the adapter's options-click listener and the menu's cell-click listener. A row's options
 * button opens a one-entry menu, and that entry leads to the delete confirmation.
 */
class ListDetailFragment : Fragment(), ListDetailRecyclerAdapter.OnOptionsClickListener, MenuOptionsFragment.OnMenuOptionsCellClickListener {

    private lateinit var list: RecyclerView
    private var adapter: ListDetailRecyclerAdapter? = null
    private var onDataSetChangedListener: OnDataSetChangedListener? = null
    private var noSongsText: TextView? = null
    private var addSongsHeader: View? = null
    /**
     * Position of the row whose options button was last tapped. onCellClick and the delete
     * confirmation read it later, so it must still point at the same entry when the dialog is
     * answered.
     */
    private var songIndexSelected: Int = 0
    private var isTablet: Boolean = false
    private var isLandscape: Boolean = false
    private var progressBar: ProgressBar? = null
    /**
     * Registers the Stag adapter factory; initSongList uses this instance to parse the song JSON
     * stored in the database.
     */
    private val gson = GsonBuilder()
            .registerTypeAdapterFactory(Stag.Factory())
            .create()

    private var header: CustomHeaderView? = null
    /**
     * One-shot flag. After the next database load that is applied, and only when the host is
     * ListDetailActivity, the add-songs search opens and the flag is reset.
     */
    var shouldOpenSearch: Boolean = false
    /**
     * True while a reload is pending. onPause and newInstance set it; applying loaded results
     * clears it; hasFinishedLoading returns its negation.
     */
    var refreshList: Boolean = false

    private var songListApi: SongListApiV2Entity? = null
    /**
     * Readable from outside but only reassigned here. It starts as newInstance's empty seed and is
     * rebuilt by createSongListLight.
     */
    var songListLight: SongListApiV2Entity? = null
        private set

    /**
     * Only the orientation flag and visibilities are recomputed; no data is reloaded.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        checkViewsVisibilities()
    }

    /**
     * Does nothing until a list has been set. In tablet landscape, the most-recent list hides the
     * header's clickable area, and an empty most-recent list swaps the RecyclerView for the empty
     * text. Example: an empty non-recent list in tablet landscape keeps the list VISIBLE and the
     * text GONE.
     */
    private fun checkViewsVisibilities() {
        if (songListApi != null) {
            val isEmpty = songListApi!!.cifras.isEmpty()

            if (isTablet && isLandscape) {
                if (addSongsHeader != null) {
                    addSongsHeader!!.findViewById<View>(R.id.cellClickableArea)?.visibility = when (songListApi!!.isMostRecentList) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
                }
                list.visibility = if (isEmpty && songListApi!!.isMostRecentList) View.GONE else View.VISIBLE
                noSongsText?.visibility = if (isEmpty && songListApi!!.isMostRecentList) View.VISIBLE else View.GONE
            } else {
                if (addSongsHeader != null) {
                    addSongsHeader!!.findViewById<View>(R.id.cellClickableArea).visibility = View.GONE
                }
                // Outside tablet landscape the list view is always shown and only the empty text
                // toggles.
                list.visibility = View.VISIBLE
                noSongsText?.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // isTablet comes from a resource and is read once; isLandscape is updated afterwards by
        // onConfigurationChanged.
        isTablet = resources.getBoolean(R.bool.isTablet)
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parentView = inflater.inflate(R.layout.list_detail_list, container, false)

        list = parentView.findViewById(R.id.listDetailList)
        // Uses the layout manager defined below, which absorbs IndexOutOfBoundsException during
        // layout.
        list.layoutManager = WrapContentLinearLayoutManager(context)

        // The progress bar lives in the host activity's layout, not in this fragment's view, so
        // the host must contain listDetailsLoadingBar.
        progressBar = activity!!.findViewById(R.id.listDetailsLoadingBar)


        noSongsText = parentView.findViewById(R.id.noSongsText)
        // Runs here because newInstance can set songList before any view exists; in that case the
        // setter skipped all view work since isAdded was false.
        changeNoSongsText()
        addSongsHeader = null
        // header!! throws unless setHeader was called before the view is created.
        list.setOnScrollListener(header!!.customScrollListener)
        initAdapter()
        return parentView
    }

    /**
     * Marks a reload as pending so that onResume reloads the entries from the database.
     */
    override fun onPause() {
        refreshList = true
        super.onPause()
    }

    override fun onResume() {
        if (refreshList) {
            // Passing null makes the reload use the default sort order.
            refreshCifrasWithDatabase(null)
        }
        super.onResume()
    }

    /**
     * Skipped while detached. A tapped item opens its song through SongNavigator together with the
     * list's formatted name; taps are ignored when the activity is gone or finishing.
     */
    private fun initAdapter() {
        if (activity != null) {
            adapter = ListDetailRecyclerAdapter(activity, songList, addSongsHeader)
            adapter!!.setOnItemClickListener(object : ListDetailRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(item: CifraApiV2Entity) {
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    SongNavigator.openSong(activity!!, item.song.url, item.songName,
                            item.artistUrl, item.artistName, item.url,
                            item.idSongFromList, null, item.songListId, songList!!.getFormatedName(resources),
                            null, null, null, null, false)
                }
            })
            adapter!!.setOnOptionsClickListener(this)
            list.adapter = adapter
        }
    }

    /**
     * Sends songListLight, whose entries have no json, as the "songList" extra.
     */
    private fun openSearchSongsIfNecessary() {
        if (shouldOpenSearch && activity is ListDetailActivity) {
            shouldOpenSearch = false
            val intent = Intent(activity, ListSearchSongsToAddActivity::class.java)
            intent.putExtra("songList", songListLight)
            startActivity(intent)
        }
    }

    /**
     * If a layout pass throws IndexOutOfBoundsException, that pass is abandoned silently. Any
     * other exception still propagates.
     */
    inner class WrapContentLinearLayoutManager : LinearLayoutManager {

        constructor(context: Context?) : super(context)

        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
            }

        }
    }

    /**
     * The "clear_list" tag check on the activity's fragment manager makes a repeated call a no-op
     * while the dialog is showing.
     */
    fun showClearListDialog() {
        val act = activity as AppCompatActivity
        val fm = act.supportFragmentManager

        if (fm.findFragmentByTag("clear_list") == null) {
            // On success both copies drop to zero songs and empty lists. On failure the entries
            // stay, but initSongList still rebuilds songListLight from songListApi's current
            // entries. UI work is posted with runOnUiThread, and the adapter is refreshed only
            // while the fragment is added.
            val onListCleared = object : CifraDatabase.OnOperationFinishedListener {
                override fun onFinished(success: Boolean) {
                    if (!act.isFinishing) {
                        if (success) {
                            songListApi!!.numOfSongs = 0
                            songListApi!!.cifras = ArrayList()
                            songListLight!!.numOfSongs = 0
                            songListLight!!.cifras = ArrayList()
                        }
                        initSongList(songListApi!!.cifras)
                        act.runOnUiThread(object : Runnable {
                            override fun run() {
                                if (isAdded) {
                                    updateUICifras()
                                }
                                progressBar!!.visibility = View.INVISIBLE
                                if (onDataSetChangedListener != null) {
                                    onDataSetChangedListener!!.onDataSetChanged()
                                }
                            }
                        })
                    }
                }
            }

            val transaction = fm.beginTransaction()
            transaction.addToBackStack(null)
            val confirmDialog = ConfirmDialogFragment.newInstance()
            confirmDialog.setTitle(getString(R.string.dialog_clear_list_title))
            confirmDialog.setMessage(getString(R.string.dialog_clear_list_message))
            confirmDialog.setNegText(getString(R.string.dialog_negative_bt))
            confirmDialog.setPosText(getString(R.string.dialog_positive_bt))
            confirmDialog.setListener(object : ConfirmDialogFragment.OnConfirmDialogButtonsClickListener {
                override fun onNegativeClick() {

                }
                override fun onPositiveClick() {
                    // An already-empty list makes the positive button do nothing, so the progress
                    // bar is never shown in that case.
                    if (songListApi!!.cifras.size > 0) {
                        progressBar!!.visibility = View.VISIBLE
                        val database = ListsDatabase()
                        database.clearList(songListApi!!.id, onListCleared)
                    }
                }
            })

            confirmDialog.show(transaction, "clear_list")
        }
    }

    private fun updateUICifras() {
        adapter!!.notifyDataSetChanged()
        checkViewsVisibilities()
    }

    fun hasFinishedLoading(): Boolean {
        return !refreshList
    }

    private fun changeNoSongsText() {
        if (songListApi != null) {
            when {
                songListApi!!.isMostRecentList -> noSongsText!!.text = getString(R.string.my_lists_no_recent_songs)
                songListApi!!.isDidOrWillPlayList -> noSongsText!!.text = getString(R.string.my_lists_empty_list)
                else -> {
                    noSongsText!!.text = getString(R.string.my_lists_no_songs)
                    noSongsText!!.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val version = Intent(activity, ListSearchSongsToAddActivity::class.java)
                            version.putExtra("songList", songListLight)

                            startActivity(version)
                        }
                    })
                }
            }
        }
    }

    /**
     * Builds two lists in one pass and in the same order, so index i names the same song in
     * songListApi.cifras and songListLight.cifras; removeSong relies on this. A null input or an
     * unset list leaves everything unchanged.
     */
    private fun initSongList(cifras: ArrayList<CifraApiV2Entity>?) {
        if (cifras != null && songListApi != null) {
            val cifrasAPI = ArrayList<CifraApiV2Entity>()
            val cifrasLight = ArrayList<CifraApiV2Entity>()

            val database = ListsDatabase()

            for (cifra in cifras) {

                // A row without json is cloned into the light copy. Its stored JSON, if any, is
                // parsed into a new entity that keeps the row's idSongFromList and instrumentType;
                // otherwise the row itself goes into the full copy.
                if (cifra.json == null) {
                    cifrasLight.add(CifraApiV2Entity.clone(cifra))

                    val cifraJson = database.getCifraJson(cifra)

                    val cifraInDb = if (cifraJson != null) {
                        gson.fromJson<CifraApiV2Entity>(cifraJson, CifraApiV2Entity::class.java).apply {
                            json = cifraJson
                            idSongFromList = cifra.idSongFromList
                            instrumentType = cifra.instrumentType
                        }
                    } else {
                        cifra
                    }
                    // The list id and idAPI always come from the list and the row, overriding
                    // whatever the parsed JSON held.
                    cifraInDb.songListId = songListApi!!.id
                    cifraInDb.idAPI = cifra.idAPI
                    cifrasAPI.add(cifraInDb)
                } else {
                    val cifraToLight = CifraApiV2Entity.clone(cifra).apply {
                        json = null
                    }
                    cifrasLight.add(cifraToLight)
                    cifrasAPI.add(cifra)
                }
            }
            songListApi!!.cifras = cifrasAPI
            createSongListLight(cifrasLight)
        }
    }

    /**
     * Copies the metadata from songListApi and derives numOfSongs from the given entries. Example:
     * 3 entries give numOfSongs 3.
     */
    private fun createSongListLight(cifras: ArrayList<CifraApiV2Entity>) {
        songListLight = SongListApiV2Entity()
        songListLight!!.apply {
            setCifras(ArrayList())
            listType = songListApi!!.listType
            idCifraClub = songListApi!!.idCifraClub
            id = songListApi!!.id
            name = songListApi!!.name
            numOfSongs = cifras.size
            order = songListApi!!.order
            setCifras(cifras)
        }
    }

    /**
     * A null value is ignored and the previous list is kept. Before attachment the value is only
     * stored; once attached, views are updated, the adapter is created or given the new data, and
     * a database reload starts.
     */
    var songList: SongListApiV2Entity?
        get() = songListApi
        set(value) {
            if (value != null) {
                songListApi = value
                if (this.isAdded) {
                    checkViewsVisibilities()
                    changeNoSongsText()
                    if (adapter == null) {
                        initAdapter()
                    } else {
                        // Recycled row views are cleared before the data swap, so rows bound for
                        // the previous list are not reused.
                        list.recycledViewPool.clear()
                        adapter!!.updateSongList(value)
                    }
                    refreshCifrasWithDatabase(null)
                }
            }
        }

    fun setHeader(customHeaderView: CustomHeaderView?) {
        this.header = customHeaderView
    }

    companion object {
        /**
         * Sets songList before attachment, so the setter only stores it. songListLight is seeded
         * with the metadata, zero songs and no entries until the first load fills it. refreshList
         * = true makes the first onResume trigger that load.
         */
        fun newInstance(songList: SongListApiV2Entity?): ListDetailFragment {
            val listDetailFragment = ListDetailFragment()
            if (songList != null) {
                listDetailFragment.songList = songList
                listDetailFragment.songListLight = SongListApiV2Entity().apply {
                    setCifras(ArrayList())
                    listType = songList.listType
                    idCifraClub = songList.idCifraClub
                    id = songList.id
                    name = songList.name
                    numOfSongs = 0
                    order = songList.order
                }
                listDetailFragment.refreshList = true
            }
            return listDetailFragment
        }
    }

    /**
     * Only the first label of listDetailListOptions is offered, so index 0 is the only choice
     * onCellClick can receive.
     */
    override fun onOptionsClick(index: Int) {
        songIndexSelected = index
        val optionsLabels = ArrayList<String>()
        optionsLabels.add(
                resources.getStringArray(R.array.listDetailListOptions)[0])
        showOptionsDialog(optionsLabels, this)
    }

    /**
     * A null sortBy falls back to ListSortOrder's default. The cast requires an AppCompatActivity
     * host.
     */
    fun refreshCifrasWithDatabase(sortBy: String?) {
        val order = sortBy ?: ListSortOrder.Companion.getDefaultSortBy()
        if (songListApi != null) {
            val act = activity as AppCompatActivity
            act.runOnUiThread(object : Runnable {
                override fun run() {
                    progressBar!!.visibility = View.VISIBLE
                }
            })
            val database = ListsDatabase()
            database.getCifras(songListApi!!.id, order, object : CifraDatabase.OnObjectsLoadedListener<CifraApiV2Entity> {
                override fun onObjectsLoaded(objects: ArrayList<CifraApiV2Entity>, listIndex: Long) {
                    // The listIndex check drops results meant for another list, for example when
                    // songList was replaced while a load for the previous id was still running.
                    if (!act.isFinishing && songListApi!!.id == listIndex) {
                        initSongList(objects)
                        act.runOnUiThread(object : Runnable {
                            override fun run() {
                                list.recycledViewPool.clear()
                                adapter!!.updateSongList(songList)
                                checkViewsVisibilities()
                                refreshList = false
                                progressBar!!.visibility = View.INVISIBLE
                            }
                        })
                        // Runs after initSongList, so songListLight already holds the loaded
                        // entries when it is sent to the search screen.
                        openSearchSongsIfNecessary()
                    }
                }
            })
        }
    }

    /**
     * Index 0 means removal. The entry at songIndexSelected supplies the song name used as the
     * dialog title.
     */
    override fun onCellClick(selectedIndex: Int, selectedTitle: String) {
        if (selectedIndex == 0) {
            // Remove
            val cifra = songListApi!!.cifras[songIndexSelected]
            showConfirmDialog(cifra.songName, getString(R.string.my_lists_dialog_song_delete_message),
                    getString(R.string.dialog_cancel_bt), getString(R.string.dialog_delete_bt),
                    object : ConfirmDialogFragment.OnConfirmDialogButtonsClickListener {
                override fun onPositiveClick() {
                    removeSong(songIndexSelected)
                }
                override fun onNegativeClick() {
                }
            })
        }
    }

    /**
     * Uses the child fragment manager and removes any earlier "confirmDialog" in the same
     * transaction that shows the new one, so only one is present at a time.
     */
    private fun showConfirmDialog(title: String?, message: String?, negText: String?, posText: String?, listener: ConfirmDialogFragment.OnConfirmDialogButtonsClickListener?) {
        val transaction = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag("confirmDialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        // Create and show the dialog.
        val confirmDialog = ConfirmDialogFragment.newInstance()
        confirmDialog.setTitle(title)
        confirmDialog.setMessage(message)
        confirmDialog.setNegText(negText)
        confirmDialog.setPosText(posText)
        confirmDialog.setListener(listener)
        confirmDialog.show(transaction, "confirmDialog")
    }

    /**
     * The database delete runs in the background task. Only in onPostExecute are the in-memory
     * copies shrunk, and removeAt throws if index no longer exists in songList.cifras.
     */
    private fun removeSong(index: Int) {
        val task = BackgroundTask()
        task.doInBackground {
            var cifra: CifraApiV2Entity? = null
            if (songList != null) {
                cifra = songList?.cifras?.get(index)
            }
            if (cifra != null) {
                val database = ListsDatabase()
                database.deleteCifra(cifra)

                "${cifra.songName} deleted"
            }
        }
        task.onPostExecute {
            val act = activity as AppCompatActivity?
            if (act != null && !act.isFinishing && onDataSetChangedListener != null) {
                onDataSetChangedListener!!.onDataSetChanged()
            }
            if (adapter != null) {
                // The count is decremented from the stored numOfSongs, or from the entry count
                // when that is null. Example: 5 becomes 4.
                val size = if (songList!!.numOfSongs != null) songList!!.numOfSongs else songList!!.cifras.size
                songList!!.numOfSongs = size - 1
                songList!!.cifras.removeAt(index)

                // The light copy may still be newInstance's empty seed, so it is shrunk only when
                // it holds an entry at this index.
                if (songListLight!!.cifras.size > index) {
                    songListLight!!.cifras.removeAt(index)
                }
                adapter!!.notifyDataSetChanged()
                checkViewsVisibilities()
            }
        }
        task.execute()
    }

    /**
     * Uses the activity's fragment manager and replaces any earlier "optionsDialog". The listener
     * is attached right after show is called.
     */
    private fun showOptionsDialog(optionsLabels: ArrayList<String>, listener: MenuOptionsFragment.OnMenuOptionsCellClickListener) {
        val fm = activity!!.supportFragmentManager
        val transaction = fm.beginTransaction()
        val prev = fm.findFragmentByTag("optionsDialog")
        if (prev != null) {
            transaction.remove(prev)
        }
        transaction.addToBackStack(null)
        // Create and show the dialog.
        val optionsMoreDialog = MenuOptionsFragment.newInstance(optionsLabels)
        optionsMoreDialog.show(transaction, "optionsDialog")
        optionsMoreDialog.setListener(listener)
    }
}
