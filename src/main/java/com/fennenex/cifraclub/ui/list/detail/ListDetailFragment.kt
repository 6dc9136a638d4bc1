/*
 * Shows one song list in a RecyclerView and handles editing, reordering, deleting songs, clearing,
 * renaming and deleting the list, with the view/edit mode shared through an activity-scoped view
 * model. Data flows in through bindSongList, which stores the full list and builds a light copy
 * without songs. loadSongs then fetches songs and passes them to onSongsLoadedFromDb, which sorts
 * them and runs updateSongCifras on the IO scope. It then switches to Main for resetSongsView,
 * which feeds the adapter. needsRefresh is raised on pause and on bind, and cleared after each
 * reset, so the next onResume reloads. setScrollListener only takes effect if called before the
 * view is created.
 */
package com.fennenex.cifraclub.ui.list.detail

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddActivity
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.designsystem.buttons.FilledButton
import com.vimeo.stag.generated.Stag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.AsyncTaskRunner
import unnamed.BaseDialogFragment
import unnamed.CifraNavigator
import unnamed.CifraOrigin
import unnamed.ConfirmDialogFragment
import unnamed.ConfirmDialogListener
import unnamed.CreateListDialogFragment
import unnamed.DefaultListFactory
import unnamed.EntityUploader
import unnamed.ItemMoveCallback
import unnamed.ListType
import unnamed.SongOverflowItem
import unnamed.SongOverflowActions
import unnamed.ViewEditMode
import unnamed.setVisible

/**
 * Keeps two copies of the list: songList holds full entities, including cached JSON, and
 * songListLight holds copies without JSON that are passed to the search activity.
 */
class ListDetailFragment : BaseDialogFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var noSongsText: TextView
    private lateinit var saveButtonContainer: ViewGroup
    private lateinit var saveButton: FilledButton
    /**
     * Gson with the Stag-generated adapter factory; updateSongCifras uses it to decode cached
     * cifra JSON into CifraApiV2Entity objects.
     */
    private val gson: Gson = GsonBuilder().apply {
        registerTypeAdapterFactory(Stag.Factory())
    }.create()
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The scope is tied to the
     * fragment rather than the view, and it is cancelled only in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var adapter: SongListAdapter? = null
    /**
     * Set by the adapter's options click and read again when the delete dialog is built and when
     * it is confirmed, so the confirm uses whatever value it holds at that moment.
     */
    private var songIndexSelected = 0
    private var isTablet = false
    private var isLandscape = false
    /**
     * Toggled through the adapter's onEdit callback, passed to saveChanges and reset to false
     * after every save.
     */
    private var isRemoveMode = false
    private var songList: SongListApiV2Entity? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var loading = false
    private var shouldOpenSearch = false
    /**
     * True after a pause or a bind and cleared only by resetSongsView; isUpToDate reports its
     * inverse.
     */
    private var needsRefresh = false
    /**
     * Assigned only in bindSongList, and rebuilt by updateLightSongList. bindSongList must
     * therefore run before anything reads it, such as removeSongAt or the search intents.
     */
    lateinit var songListLight: SongListApiV2Entity
        private set
    /**
     * Resolved once, on first access, and then kept for the fragment's lifetime, so the lookup
     * result from that first moment is reused.
     */
    private val loadingBar: ProgressBar? by lazy { view?.findViewById(R.id.loading) }

    /**
     * Scoped to the host activity, so the mode and sort state are shared with anything else in
     * that activity that uses the same view model.
     */
    private val viewModel: ListDetailViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isTablet comes from a resource boolean and is read once per fragment creation;
        // orientation is updated again in onConfigurationChanged.
        isTablet = resources.getBoolean(R.bool.isTablet)
        isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = R.layout.list_detail_list
        return inflater.inflate(layout, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only when the activity handles the configuration change itself. It re-evaluates
        // visibility, because refreshEmptyState depends on landscape on tablets.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        refreshEmptyState()
    }

    override fun onDestroy() {
        scope.cancel()

        super.onDestroy()
    }

    override fun onPause() {
        // Marks the data stale so that the next onResume reloads songs from storage.
        needsRefresh = true

        super.onPause()
    }

    override fun onResume() {
        // Also true on the first resume after a bind, so a list bound before the fragment was
        // added gets loaded here.
        if (needsRefresh) {
            loadSongs()
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<View>(R.id.listDetailList) as RecyclerView

        // Applies whatever setScrollListener stored earlier; if nothing was stored, null is passed
        // and no scroll listener is set.
        recyclerView.setOnScrollListener(scrollListener)
        noSongsText = view.requireViewById(R.id.noSongsText)
        recyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        saveButtonContainer = view.requireViewById(R.id.save_button_container)
        saveButton = view.requireViewById(R.id.save_button)
        saveButton.setOnClickListener { view -> onSaveClick(view) }
        // setupAdapter returns without creating an adapter if no list is bound yet; bindSongList
        // creates it later in that case.
        updateNoSongsText()
        setupAdapter()
        setObservers()
    }

    private fun onSaveClick(view: View) {
        // Changes are saved only when a list is bound, but the remove flag and the VIEW mode are
        // reset in every case.
        songList?.let { list ->
            viewModel.saveChanges(list, isRemoveMode)
            refreshEmptyState()
        }

        isRemoveMode = false
        viewModel.setMode(ViewEditMode.VIEW)
    }

    private fun onAddSongsClick(v: View) {
        val searchIntent = Intent(requireActivity(), ListSearchSongsToAddActivity::class.java)
        searchIntent.putExtra("songList", songListLight)
        startActivity(searchIntent)
    }

    /**
     * The stored cifra is deleted in the background. The in-memory lists change only in
     * onPostExecute, and only if an adapter exists. For example, with numOfSongs null and 5
     * cifras, numOfSongs becomes 4 and the entry at index is removed.
     */
    fun removeSongAt(index: Int) {
        val list = songList ?: return
        AsyncTaskRunner()
            .doInBackground {
                val song = list.cifras[index] ?: return@doInBackground
                val uploader = EntityUploader()
                uploader.deleteCifra(song)
            }
            .onPostExecute {
                if (adapter != null) {
                    val songCount = if (list.numOfSongs != null) list.numOfSongs else list.cifras.size
                    list.numOfSongs = songCount - 1
                    list.cifras.removeAt(index)
                    // The light copy can be shorter than the full list, since it starts empty
                    // after bindSongList, so it is only trimmed when the index exists in it.
                    if (songListLight.cifras.size > index) {
                        songListLight.cifras.removeAt(index)
                    }
                    adapter?.notifyDataSetChanged()
                    refreshEmptyState()
                }
            }
            .execute()
    }

    /**
     * Does nothing unless a list is bound and the fragment is added. The delete is launched on the
     * scope without waiting for it, and the host activity is finished right away.
     */
    fun removeSongList() {
        val activity = activity
        val list = songList
        if (list != null && isAdded) {
            val songListDataHelper = DefaultListFactory()
            scope.launch {
                songListDataHelper.deleteSongList(songList)
            }
            if (activity != null && !activity.isFinishing) {
                // The deletion is logged only while the activity is still alive.
                Analytics.logListsDeleted()
            }

            this.activity?.finish()
        }
    }

    /**
     * Renames both in-memory copies immediately and persists only the full list, on the IO scope.
     */
    fun renameSongList(listName: String) {
        songList?.let { list ->
            list.name = listName
            songListLight.name = listName
            val songListDataHelper = DefaultListFactory()
            scope.launch {
                songListDataHelper.updateSongList(list)
            }
        }
    }

    fun setObservers() {
        // Collects only while the view is at least RESUMED. flowWithLifecycle restarts the
        // collection on each return to RESUMED, so setMode runs again with whatever the flow emits
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getMode().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect {
                setMode(it)
            }
        }
    }

    fun setLoading(newValue: Boolean) {
        loading = newValue
        loadingBar?.let { bar ->
            bar.setVisible(newValue)
        }
    }

    fun setScrollListener(scrollListener: RecyclerView.OnScrollListener) {
        this.scrollListener = scrollListener
    }

    fun setShouldOpenSearch(shouldOpenSearch: Boolean) {
        this.shouldOpenSearch = shouldOpenSearch
    }

    /**
     * The light copy starts with no songs and a count of 0, and updateLightSongList fills it after
     * loading. If the fragment is not added yet, the list is only stored, and onResume loads it
     * because needsRefresh is now true.
     */
    fun bindSongList(songList: SongListApiV2Entity) {
        this.songList = songList

        songListLight = SongListApiV2Entity().apply {
            cifras = arrayListOf()
            listType = songList.listType
            idCifraClub = songList.idCifraClub
            id = songList.id
            name = songList.name
            numOfSongs = 0
            order = songList.order
        }

        needsRefresh = true

        if (isAdded) {
            refreshEmptyState()
            updateNoSongsText()
            if (adapter != null) {
                // Clears cached view holders so rows from the previous list are not reused for the
                // new one.
                recyclerView.recycledViewPool.clear()
                adapter!!.updateSongList(this.songList)
            } else {
                setupAdapter()
            }
            loadSongs()
        }
    }

    /**
     * Uses the activity's fragment manager with the tag clear_list and returns early if such a
     * dialog already exists, so repeated calls never stack dialogs.
     */
    fun showClearListDialog() {
        val activity = activity as FragmentActivity?
        val list = songList

        if (activity == null || activity.isFinishing || list == null) {
            return
        }

        val fragmentManager = activity.supportFragmentManager
        val existing = fragmentManager.findFragmentByTag("clear_list")

        if (existing != null) {
            return
        }

        val transaction = fragmentManager.beginTransaction()
        transaction.addToBackStack(null)
        val confirmDialog =
            ConfirmDialogFragment.Builder()
                .setTitleText(getString(R.string.dialog_clear_list_title))
                .setMessageText(getString(R.string.dialog_clear_list_message))
                .setNegativeButtonText(getString(R.string.dialog_negative_bt))
                .setPositiveButtonText(getString(R.string.dialog_positive_bt))
                .setListener(
                    object : ConfirmDialogListener {
                        override fun onConfirm() {
                            // An empty list makes the confirm a no-op, so no server call is made
                            // and the loading bar stays off.
                            if (list.cifras.size > 0) {
                                setLoading(true)
                                EntityUploader().clearSongList(list.id) { deleted ->
                                    val currentActivity = this@ListDetailFragment.activity
                                    if (currentActivity != null && !currentActivity.isFinishing) {
                                        // Both copies are emptied only when the server reports
                                        // success; otherwise they keep their songs.
                                        if (deleted) {
                                            list.numOfSongs = 0
                                            list.cifras = arrayListOf()
                                            songListLight.numOfSongs = 0
                                            songListLight.cifras = arrayListOf()
                                        }
                                        // Rebuilds both copies from the full list's current
                                        // cifras: empty after a successful clear, unchanged after
                                        // a failed one.
                                        updateSongCifras(list.cifras)
                                        AsyncTaskRunner()
                                            .runOnUiThread {
                                                if (isAdded) {
                                                    adapter?.updateSongList(list)
                                                    refreshEmptyState()
                                                }
                                                // The loading bar is cleared even when the fragment
                                                // is no longer added, while adapter and empty-state
                                                // updates need isAdded.
                                                setLoading(false)
                                            }
                                    }
                                }
                            }
                        }

                        override fun onCancel() {}
                    },
                )
                .build()

        confirmDialog.show(transaction, "clear_list")
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        negative: String,
        positive: String,
        listener: ConfirmDialogListener,
    ) {
        // Uses the child fragment manager. Any existing dialog with the tag confirmDialog is
        // removed in the same transaction, so only one confirm dialog is shown at a time.
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        if (fragmentManager.findFragmentByTag("confirmDialog") != null) {
            transaction.remove(fragmentManager.findFragmentByTag("confirmDialog")!!)
        }
        // The back stack entry lets Back pop the dialog transaction.
        transaction.addToBackStack(null)

        val confirmDialog =
            ConfirmDialogFragment.Builder()
                .setTitleText(title)
                .setMessageText(message)
                .setNegativeButtonText(negative)
                .setPositiveButtonText(positive)
                .setListener(listener)
                .build()

        confirmDialog.show(transaction, "confirmDialog")
    }

    fun showDeleteSongDialog() {
        val list = songList ?: return
        // songIndexSelected indexes the full list, so the title is the name of the song the user
        // opened the menu on.
        val songName = list.cifras[songIndexSelected].songName
        val deleteMsg = getString(R.string.my_lists_song_delete_message)
        val negativeMsg = getString(R.string.dialog_cancel_bt)
        val positiveMsg = getString(R.string.dialog_delete_bt)
        showConfirmDialog(
            title = songName,
            message = deleteMsg,
            negative = negativeMsg,
            positive = positiveMsg,
            listener = object : ConfirmDialogListener {
                override fun onConfirm() {
                    removeSongAt(songIndexSelected)
                }

                override fun onCancel() {}
            },
        )
    }

    fun showDeleteListDialog() {
        val list = songList ?: return
        val songListName = list.getFormattedName(resources)
        val deleteMsg = getString(R.string.my_lists_song_list_delete_message)
        val negativeMsg = getString(R.string.dialog_cancel_bt)
        val positiveMsg = getString(R.string.dialog_delete_bt)
        showConfirmDialog(
            title = songListName,
            message = deleteMsg,
            negative = negativeMsg,
            positive = positiveMsg,
            listener = object : ConfirmDialogListener {
                override fun onConfirm() {
                    removeSongList()
                }

                override fun onCancel() {}
            },
        )
    }

    /**
     * Nothing happens when the activity is gone or finishing, when no list is bound, or when a
     * dialog tagged renameDialog already exists.
     */
    fun showRenameDialog(onFinishRename: (String) -> Unit) {
        val activity = activity as FragmentActivity?

        if (activity == null || activity.isFinishing) {
            return
        }

        val list = songList ?: return
        val fragmentManager = activity.supportFragmentManager
        val existing = fragmentManager.findFragmentByTag("renameDialog")

        if (existing == null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.addToBackStack(null)
            val title = getString(R.string.my_lists_song_list_rename_title)
            val name = list.name ?: ""
            val confirmBt = getString(R.string.dialog_rename_bt)
            val renameDialog = CreateListDialogFragment.Companion.newInstance(title, name, confirmBt)
            renameDialog.setListener(
                object : CreateListDialogFragment.Listener {
                    override fun onListNameSubmitted(listName: String) {
                        // Trimming drops leading and trailing characters with codes up to space,
                        // so "  Rock  " becomes "Rock".
                        val newListName = listName.trim { it <= ' ' }
                        if (newListName != list.name) {
                            // An empty name or a name already in use shows a toast and leaves the
                            // dialog open; a valid new name renames, dismisses and reports the
                            // name back.
                            if (newListName != "" && isNotListNameInUse(newListName)) {
                                renameSongList(newListName)
                                renameDialog.dismiss()
                                onFinishRename(newListName)
                            } else {
                                val msg =
                                    if (newListName == "") resources.getString(R.string.my_lists_unamed_list) else resources.getString(
                                        R.string.my_lists_used_name,
                                    )
                                Toast.makeText(this@ListDetailFragment.activity, msg, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // Submitting the unchanged name just closes the dialog.
                            renameDialog.dismiss()
                        }
                    }
                },
            )
            renameDialog.show(transaction, "renameDialog")
        }
    }

    /**
     * A new ItemTouchHelper is built on each call. VIEW detaches and forgets the adapter's helper,
     * EDIT attaches the new one for drag reordering, and any other mode is only forwarded to the
     * adapter. Nothing happens before an adapter exists.
     */
    fun setMode(mode: ViewEditMode) {
        val adapter = adapter
        if (adapter != null) {
            val itemTouchHelper = ItemTouchHelper(ItemMoveCallback(adapter))

            when (mode) {
                ViewEditMode.VIEW -> {
                    saveButtonContainer.visibility = View.GONE
                    adapter.itemTouchHelper?.attachToRecyclerView(null)
                    adapter.itemTouchHelper = null
                }

                ViewEditMode.EDIT -> {
                    saveButtonContainer.visibility = View.VISIBLE
                    adapter.itemTouchHelper = itemTouchHelper
                    itemTouchHelper.attachToRecyclerView(recyclerView)
                }

                else -> {
                }
            }

            adapter.updateListMode(mode)
        }
    }

    /**
     * Only a plain list, one that is neither most-recent nor did-or-will-play, makes the empty
     * text clickable to open song search.
     */
    fun updateNoSongsText() {
        val list = songList
        if (list != null) {
            if (list.isMostRecentList) {
                noSongsText.text = getString(R.string.my_lists_no_recent_songs)
            } else if (list.isDidOrWillPlayList) {
                noSongsText.text = getString(R.string.my_lists_empty_list)
            } else {
                noSongsText.text = getString(R.string.my_lists_no_songs)
                noSongsText.setOnClickListener { onAddSongsClick(it) }
            }
        }
    }

    protected fun refreshEmptyState() {
        val list = songList
        if (list != null) {
            // Does nothing until a list is bound.
            val isListEmpty = list.cifras.isEmpty()

            // On landscape tablets, only an empty most-recent list hides the list and shows the
            // text. Every other list keeps the list visible. On other layouts the list is always
            // shown and only the text toggles.
            if (isTablet && isLandscape) {
                recyclerView.visibility = if (isListEmpty && list.isMostRecentList) View.GONE else View.VISIBLE
                noSongsText.visibility = if (isListEmpty && list.isMostRecentList) View.VISIBLE else View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
                noSongsText.visibility = if (isListEmpty) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Replaces the light copy entirely, with numOfSongs taken from the given size; for 3 cifras it
     * becomes 3. The identity fields are copied from the full list.
     */
    fun updateLightSongList(cifras: ArrayList<CifraApiV2Entity>) {
        val fullList = songList
        if (fullList != null) {
            songListLight = SongListApiV2Entity().apply {
                numOfSongs = cifras.size
                this.cifras = cifras
                listType = fullList.listType
                id = fullList.id
                name = fullList.name
                order = fullList.order
                idCifraClub = fullList.idCifraClub
            }
        }
    }

    /**
     * The adapter starts in the view model's current mode. Without a bound list no adapter is
     * created.
     */
    fun setupAdapter() {
        val list = songList ?: return

        adapter = SongListAdapter(
            songList = list,
            listMode = viewModel.getMode().value,
            onCellClick = { cifraApiV2Entity ->
                val activity = activity

                if (activity != null && !activity.isFinishing) {
                    // The navigator carries both the song and the owning list's id and name, and
                    // marks the origin as SONGBOOK.
                    val navigator =
                        CifraNavigator().apply {
                            withSongUrl(cifraApiV2Entity.song.url)
                            withSongName(cifraApiV2Entity.songName)
                            withArtistUrl(cifraApiV2Entity.artistUrl)
                            withArtistName(cifraApiV2Entity.artistName)
                            withUrl(cifraApiV2Entity.url)
                            withSongFromListId(cifraApiV2Entity.idSongFromList.toLong())
                            withCifra(cifraApiV2Entity)
                            withSongListId(cifraApiV2Entity.songListId.toLong())
                            withIdCifraClub(list.idCifraClub)
                            withSongListName(list.getFormattedName(resources))
                            withCifraOrigin(CifraOrigin.SONGBOOK)
                        }

                    navigator.start(activity)
                }
            },
            onOptionsClick = { position: Int ->
                songIndexSelected = position

                val songOverflow = SongOverflowItem(
                    object : SongOverflowActions {
                        override fun execute() {
                            showDeleteSongDialog()
                        }
                    },
                )
                songOverflow.show(requireActivity())
            },
            onEdit = { newValue: Boolean ->
                isRemoveMode = newValue
            },
        )
        recyclerView.adapter = adapter
    }

    /**
     * Keeps both result lists in the same order and at the same length as the input. An entity
     * without JSON gets its cached JSON decoded into a fresh entity, which keeps the JSON and the
     * original's idSongFromList and instrumentType; if no JSON is cached, the original entity
     * itself is used and modified. An entity that already has JSON goes into the full list as is,
     * and into the light list as a clone with JSON cleared. Null input or no bound list does
     * nothing.
     */
    fun updateSongCifras(cifras: List<CifraApiV2Entity>?) {
        if (cifras != null && songList != null) {
            val resultCifras = arrayListOf<CifraApiV2Entity>()
            val resultLight = arrayListOf<CifraApiV2Entity>()
            val uploader = EntityUploader()
            for (inLocal in cifras) {
                if (inLocal.json == null) {
                    resultLight.add(CifraApiV2Entity.clone(inLocal))
                    val localJson = uploader.getCifraJson(inLocal)
                    val localEntity =
                        if (localJson != null) {
                            val decoded = gson.fromJson(localJson, CifraApiV2Entity::class.java)
                            decoded.apply {
                                json = localJson
                                idSongFromList = inLocal.idSongFromList
                                instrumentType = inLocal.instrumentType
                            }
                        } else inLocal

                    localEntity.apply {
                        // Every entity in the full list is stamped with the current list id and
                        // the original idAPI.
                        songListId = songList?.id
                        idAPI = inLocal.idAPI
                    }
                    resultCifras.add(localEntity)
                } else {
                    val entityLight = CifraApiV2Entity.clone(inLocal).apply { json = null }
                    resultLight.add(entityLight)
                    resultCifras.add(inLocal)
                }
            }

            songList?.let { it.cifras = resultCifras }
            updateLightSongList(resultLight)
        }
    }

    fun isUpToDate(): Boolean {
        return !needsRefresh
    }

    /**
     * runBlocking holds the calling thread until the lists are read on IO. Formatted names are
     * compared ignoring case, so an existing "Rock" makes "ROCK" count as in use and returns
     * false.
     */
    fun isNotListNameInUse(listName: String): Boolean {
        val songListDataHelper = DefaultListFactory()
        val currentLists: ArrayList<SongListApiV2Entity> = runBlocking(Dispatchers.IO) {
            songListDataHelper.getAllCommonLists(3)
        }

        return currentLists.any {
            it.getFormattedName(resources).equals(listName, ignoreCase = true)
        }.not()
    }

    fun onSongsLoadedFromDb(cifras: ArrayList<CifraApiV2Entity>, listId: Long) {
        val activity = activity
        // Drops results when the activity is gone, no list is bound, or the id differs from the
        // current list. For example, a late result for list 5 after list 7 was bound is ignored.
        if (activity != null && !activity.isFinishing && songList != null && songList?.id?.toLong() == listId) {
            scope.launch {
                // Sorting and JSON decoding run on the IO scope. The view reset and opening search
                // switch to Main.
                val sortType = viewModel.getSortType()
                val combinedList = viewModel.sortSongs(cifras, sortType)
                updateSongCifras(combinedList)

                withContext(Dispatchers.Main) {
                    resetSongsView()
                    openSearchIfRequested()
                }
            }
        }
    }

    fun openSearchIfRequested() {
        // Opens search only when requested and hosted by ListDetailActivity. The flag is cleared
        // before starting, so each request opens search once.
        val shouldOpen = shouldOpenSearch && activity is ListDetailActivity

        if (!shouldOpen) {
            return
        }

        shouldOpenSearch = false
        val searchIntent = Intent(requireActivity(), ListSearchSongsToAddActivity::class.java)
        searchIntent.putExtra("songList", songListLight)
        startActivity(searchIntent)
    }

    fun loadSongs() {
        val list = songList ?: return
        // The loading bar turned on here is turned off in resetSongsView, after the results pass
        // the checks in onSongsLoadedFromDb.
        setLoading(true)
        // listType holds the type's local id, so it is compared against idLocal.
        val isMostRecent = list.listType == ListType.MOST_RECENT.idLocal
        var limit: Int?

        if (isMostRecent) {
            limit = 50
        } else {
            limit = null
        }

        if (isMostRecent) {
            // Recent songs come from the view model and are reported under the current list's own
            // id, so the id check in onSongsLoadedFromDb matches for the list that is still bound.
            viewModel.loadRecentSongs { cifras ->
                onSongsLoadedFromDb(cifras, list.id.toLong())
            }
        } else {
            EntityUploader().getSongsFromList(list.id, limit) { cifras, id ->
                onSongsLoadedFromDb(cifras, id)
            }
        }
    }

    /**
     * Runs on Main after loading. It pushes the rebuilt full list to the adapter, updates
     * visibility, marks the data current and hides the loading bar.
     */
    fun resetSongsView() {
        recyclerView.recycledViewPool.clear()
        if (adapter != null) {
            adapter!!.updateSongList(songList)
        }
        refreshEmptyState()
        needsRefresh = false
        setLoading(false)
    }

    /**
     * Swallows IndexOutOfBoundsException thrown during layout, so that pass is dropped instead of
     * crashing, and the next layout tries again.
     */
    private inner class WrapContentLinearLayoutManager(
        context: Context?,
    ) : LinearLayoutManager(context) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
    }
}
