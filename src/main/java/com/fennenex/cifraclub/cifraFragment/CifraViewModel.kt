/*
 * Drives a chord-sheet screen. It turns the launch extras into metadata, uses that metadata to
 * pick how CifraLoader fetches the sheet, and feeds each displayed sheet back into the metadata.
 * It also tracks whether the font size is locked, runs an auto-scroller with analytics for quick
 * scrolls, and handles favorites, list membership and list creation. Limit checks run on the IO
 * dispatcher and report back two ways: through callbacks on the main thread and through one-shot
 * events on a buffered channel. handleExtras has to come before any call that reads cifraParams.
 */
package com.fennenex.cifraclub.cifraFragment

import android.content.Intent
import android.os.Bundle
import com.fennenex.cifraclub.CifraClubApp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.fennenex.cifraclub.database.domain.models.old.SongList
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import unnamed.ActionBarListener
import unnamed.AnalyticsTracker
import unnamed.AutoScroller
import unnamed.CifraUiEvent
import unnamed.EntityUploader
import unnamed.ChordSheetData
import unnamed.CifraInstrumentState
import unnamed.CifraMetaData
import unnamed.DefaultListFactory
import unnamed.DialogActionType
import unnamed.GetBannerKeywordsParams
import unnamed.GetBannerKeywordsUseCase
import unnamed.GetFavoriteUseCase
import unnamed.InstrumentType
import unnamed.LimitState
import unnamed.LimitType
import unnamed.ListItemState
import unnamed.ListType
import unnamed.ListLimitsRepository
import unnamed.NewFeatureEnableUseCase
import unnamed.ShowAskForLoginDialogUseCase
import unnamed.CifraLoader
import unnamed.SongListRepository
import unnamed.SongListRepository2
import unnamed.SongDao3
import unnamed.SubscriptionManager
import unnamed.TextInstrument
import unnamed.TextSizeSettings
import unnamed.TopBannerPositionUseCase
import unnamed.await
import unnamed.tryOffer

class CifraViewModel(
    private val firebaseManager: AnalyticsTracker,
    private val cifraPreferences: ActionBarListener,
    private val listLimitsRepository: ListLimitsRepository,
    private val askForLoginDialogUseCase: ShowAskForLoginDialogUseCase,
    private val subscriptionManager: SubscriptionManager,
    private val getBannerKeywordsUseCase: GetBannerKeywordsUseCase,
    private val getFavoriteUseCase: GetFavoriteUseCase,
    private val newFeatureEnableUseCase: NewFeatureEnableUseCase,
    private val getIsCifraTopBannerOnTop: TopBannerPositionUseCase,
) : ViewModel() {

    /**
     * Assigned at once in checkFontSizeLock, then overwritten when its IO check returns, and again
     * by unlockFontSizeChange; getFontSizeFeatureStatus returns whatever was written last.
     */
    var isFontSizeUnlocked: Boolean = true
    val cifraLoader = CifraLoader()

    lateinit var cifraParams: CifraMetaData

    private val autoScroller = AutoScroller(AutoScroller.Mode.AUTO_SCROLL)
    /**
     * Ticks below this many milliseconds count as a quick scroll: a tick of 900 is tracked, a tick
     * of 2000 is not.
     */
    private val autoScrollDurationMillis: Long = 1500
    /**
     * Conflated, so if no collector is reading, only the newest dialog action is kept and earlier
     * ones are dropped.
     */
    private val actionChannel = Channel<DialogActionType>(Channel.CONFLATED)
    val actionFlow: Flow<DialogActionType> = actionChannel.receiveAsFlow()
    /** The list limits' messages, each shown once. */
    private val uiEventChannel = Channel<CifraUiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<CifraUiEvent> = uiEventChannel.receiveAsFlow()
    /**
     * Keeps the analytics tick listener from being installed more than once per view model.
     */
    private var hasStarted = false

    /**
     * onDisplayed hands every displayed sheet to setSongInfo, which reads cifraParams.
     */
    init {
        checkFontSizeLock()
        cifraLoader.onDisplayed = { setSongInfo(it.cifraData) }
    }

    fun setLastInstrument(instrument: InstrumentType) {
        // Only cifra instruments are saved; any other choice leaves the saved preference, which
        // loadCifra reads back, unchanged.
        if (instrument.isCifraInstrument) {
            cifraPreferences.saveInstrument(instrument)
        }
    }

    fun showLogin() {
        viewModelScope.launch {
            // true yields AskForLoginDialogAction; false yields OpenCCIDAction.
            val showAskLoginDialog = askForLoginDialogUseCase.await()
            val actionType = if (showAskLoginDialog) DialogActionType.AskForLoginDialogAction else DialogActionType.OpenCCIDAction
            actionChannel.tryOffer(actionType)
        }
    }

    fun onAutoScrollStopped() {
        autoScroller.stop()
    }

    suspend fun unlockFontSizeChange() : Boolean{
        // Caches the preference so getFontSizeFeatureStatus returns it afterwards.
        isFontSizeUnlocked = cifraPreferences.isFontSizeUnlocked()
        return isFontSizeUnlocked
    }

    fun setSongInfo(cifraData: ChordSheetData) {
        cifraParams.loadChordSheet(cifraData)
    }

    fun checkFontSizeLock() {
        // A value is set synchronously so there is an answer right away; the coroutine below
        // replaces it.
        isFontSizeUnlocked = cifraPreferences.isFontSizeLocked()
        viewModelScope.launch(Dispatchers.Main) {
            val isFeatureUnlocked = withContext(Dispatchers.IO) {
                cifraPreferences.isFeatureUnlocked()
            }
            isFontSizeUnlocked = isFeatureUnlocked
            // When the feature is locked, the global text size is also reset.
            if (!isFeatureUnlocked) {
                TextSizeSettings.resetFontSize()
            }
        }
    }

    fun onAutoScrollStarted() {
        // The listener is set only for unregistered users and only the first time, but start runs
        // on every call.
        if (!subscriptionManager.isRegistered() && !hasStarted) {
            autoScroller.setOnTick {
                if (it < autoScrollDurationMillis) {
                    firebaseManager.trackAutoscrollQuick()
                }
            }
            hasStarted = true
        }
        autoScroller.start()
    }

    fun toggleFavorite(cifra: CifraInstrumentState) {
        // The first callback is empty; the trailing callback removes the song from the default
        // list on the IO dispatcher.
        cifraLoader.addToFavorites(cifra, {}) {
            viewModelScope.launch(Dispatchers.IO) {
                val listId = DefaultListFactory().defaultList().id
                // The list's entries name the song by its local id, not the site's.
                val song = SongDao3.getByIdCifraClub(cifra.cifraData.song.id.toLong()) ?: return@launch
                SongListRepository2().deleteSongFromList(listId, song.id)
            }
        }
    }

    /**
     * Must run before loadCifra or setSongInfo, since cifraParams is lateinit and reading it earlier
     * throws.
     */
    fun handleExtras(extras: Bundle) {
        cifraParams = CifraMetaData(extras)
        firebaseManager.logBreadcrumb("CifraMetaData: $cifraParams")
        // The loader needs the list id from these extras.
        cifraLoader.setSongListId(cifraParams.songListId)
    }

    // Picks the loading strategy from the kind of request described by the metadata.
    fun loadCifra() {
        val preferedInstrument = cifraPreferences.getSavedInstrument()
        // Branches are tried in order and the first match wins. A request matching none of them
        // loads nothing.
        when {
            cifraParams.isVersionUrl() -> cifraLoader.loadVersion(cifraParams.url!!, preferedInstrument)
            cifraParams.isOfflineRequest() -> cifraLoader.loadCifraFromOffline(cifraParams.offlineId)
            cifraParams.isCifraUrlRequest() -> {
                cifraLoader.loadVersion(
                    cifraParams.cifraUrl,
                    InstrumentType.fromUrlType(cifraParams.cifraUrl)
                )
            }
            cifraParams.isArtistAndSong() -> {
                // The saved instrument is used only when textInstrument equals ALL, ignoring case;
                // otherwise null is passed. This local shadows the outer one.
                val preferedInstrument = if (cifraParams.textInstrument.equals(TextInstrument.All.ALL.toString(), ignoreCase = true)) {
                    preferedInstrument
                } else null
                cifraLoader.loadCifra(
                    cifraParams.artistUrl!!,
                    cifraParams.url!!,
                    preferedInstrument,
                )
            }
            cifraParams.isArtistAndSongVersion() ->
                cifraLoader.loadCifra(cifraParams.artistUrl!!, cifraParams.url!!, preferedInstrument)
        }
    }

    fun createBannerModel(artistUrl: String? = null, genreUrl: String? = null): Map<String, String> {
        // runBlocking blocks the calling thread until the use case returns.
        return runBlocking {
            getBannerKeywordsUseCase.execute(GetBannerKeywordsParams(artistUrl, genreUrl))
        }
    }

    fun getIsBannerOnTop(): Boolean {
        // This also blocks the caller until the position is known.
        return runBlocking {
            getIsCifraTopBannerOnTop.execute(Unit)
        }
    }

    fun observeIsFavorite(cifra: CifraInstrumentState): Flow<Result<Boolean>> {
        // Repeated equal results are dropped, so emissions true, true, false reach collectors as
        // true, false.
        return getFavoriteUseCase.execute(cifra.cifraData.song.id.toLong()).distinctUntilChanged()
    }

    fun getListLimitState(
        onResult: (isConnected: Boolean, state: LimitState) -> Unit
    ) {
        // Registration is read on the calling thread before the coroutine starts; the result comes
        // back on the main dispatcher.
        val isConnected = subscriptionManager.isRegistered()
        viewModelScope.launch(Dispatchers.IO) {
            val listLimitState = listLimitsRepository.getListLimitState(isConnected)
            withContext(Dispatchers.Main) {
                onResult(isConnected, listLimitState)
            }
        }
    }

    suspend fun isNewFeatureEnabled(): Boolean {
        return newFeatureEnableUseCase(Unit)
    }

    /** The correct-a-sheet balloon goes with the new-feature mark of sending a sheet. */
    suspend fun shouldShowCorrectTabOnboarding(): Boolean = isNewFeatureEnabled()

    fun getFontSizeFeatureStatus(): Boolean = isFontSizeUnlocked

    /** ListItemState of a list's entry: CHANGED when its saved key, capo or tuning are the user's own, not the published ones. */
    fun getSongListItemStatus(songListId: Long, songFromListId: Long): Int {
        // If no saved entity or business object exists, the entry counts as SAVED.
        val saved = EntityUploader().loadCifraEntity(songFromListId)?.getCifraBusinessObject() ?: return ListItemState.SAVED
        // A selected tone that differs from the original, or any nonzero modifier delta, marks the
        // entry as the user's own; for example, a delta of 2 gives CHANGED.
        val own = saved.cifraData.toneSelected != saved.cifraData.toneOriginal || saved.getModifierDelta() != 0
        return if (own) ListItemState.CHANGED else ListItemState.SAVED
    }

    /** Opens the list the sheet was saved to (the list screen, by its class name as the lists tab does). */
    fun openSongList(list: SongList) {
        // This is the application context, not an activity, so FLAG_ACTIVITY_NEW_TASK is required
        // to start the activity.
        val context = CifraClubApp.appContext
        context.startActivity(Intent().setClassName(context, "com.fennenex.cifraclub.ui.list.detail.ListDetailActivity")
            .putExtra("songList", SongListApiV2Entity(list.id, list.name, null, list.listType, list.idCifraClub))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun getTabsLimitState(
        tabVersions: Long,
        onResult: (isConnected: Boolean, state: LimitState) -> Unit
    ) {
        // As in getListLimitState, registration is read before launching, and tabVersions is
        // passed to the repository unchanged.
        val isConnected = subscriptionManager.isRegistered()
        viewModelScope.launch(Dispatchers.IO) {
            val tabsVersionLimitState = listLimitsRepository.getTabsLimitState(isConnected, tabVersions)
            withContext(Dispatchers.Main) {
                onResult(isConnected, tabsVersionLimitState)
            }
        }
    }

    /** Whether the sheet on screen is in the list already; a full list also answers true, after its dialog. */
    fun checkSongInList(listId: Long, onResult: (isInList: Boolean) -> Unit) {
        // With no displayed sheet, onResult is never called.
        val cifra = cifraLoader.displayedCifra ?: return
        val isLoggedIn = subscriptionManager.isRegistered()
        viewModelScope.launch(Dispatchers.IO) {
            // The sheet counts as in the list when the lookup by its version id returns any
            // entity.
            val isInList = EntityUploader().loadCifraEntities(listId, cifra.cifraData.version.cifraID.toInt(), 1).isNotEmpty()
            // The limit is checked only for sheets not already in the list.
            val isFull = !isInList && listLimitsRepository.getTabsLimitState(isLoggedIn, listId) == LimitState.REACHED
            // send suspends if the buffered channel is full, so the callback then waits until a
            // collector reads.
            if (isFull) uiEventChannel.send(CifraUiEvent.ShowLimitReachedDialog(LimitType.TABS, isLoggedIn))
            withContext(Dispatchers.Main) { onResult(isInList || isFull) }
        }
    }

    /** Before a new list is asked for: with the list limit reached, its dialog shows instead. */
    fun loadSongLists(onAllowed: () -> Unit) {
        getListLimitState { isLoggedIn, state ->
            if (state == LimitState.REACHED) {
                // trySend does not suspend; if the buffer is full, the event is dropped.
                uiEventChannel.trySend(CifraUiEvent.ShowLimitReachedDialog(LimitType.LISTS, isLoggedIn))
            } else {
                onAllowed()
            }
        }
    }

    /** Creates a list of the user's; the limit's warning or reached toast follows when the new list brings it. */
    fun createSongList(listName: String, onCreated: (SongList) -> Unit) {
        val isLoggedIn = subscriptionManager.isRegistered()
        viewModelScope.launch(Dispatchers.IO) {
            // The new list is saved as a COMMON list and then read back by the returned id.
            val id = DefaultListFactory().saveList(SongListApiV2Entity(null, listName, null, ListType.COMMON.idLocal, null))
            // If the list cannot be read back, onCreated is never called and no toast is sent.
            val list = SongListRepository.getListById(id) ?: return@launch
            // The limit state is read after the save; REACHED and AT_WARNING each send their own
            // toast event, and any other state sends none.
            when (listLimitsRepository.getListLimitState(isLoggedIn)) {
                LimitState.REACHED -> uiEventChannel.send(CifraUiEvent.ShowLimitInstantReachedToast(LimitType.LISTS, isLoggedIn))
                LimitState.AT_WARNING -> uiEventChannel.send(CifraUiEvent.ShowLimitWarningToast(LimitType.LISTS, isLoggedIn))
                else -> {}
            }
            // onCreated runs on the main dispatcher only after any toast event has been sent.
            withContext(Dispatchers.Main) { onCreated(list) }
        }
    }
}
