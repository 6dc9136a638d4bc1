package com.fennenex.cifraclub.cifraFragment

import android.os.Bundle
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
import unnamed.ActionBarListener
import unnamed.AnalyticsTracker
import unnamed.AutoScroller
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
import unnamed.ListLimitsRepository
import unnamed.NewFeatureEnableUseCase
import unnamed.ShowAskForLoginDialogUseCase
import unnamed.SongListCifraManager
import unnamed.SongListRepository2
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

    var isFontSizeUnlocked: Boolean = true
    val songListRouter = SongListCifraManager()

    lateinit var metaData: CifraMetaData

    private val autoScroller = AutoScroller(AutoScroller.Mode.AUTO_SCROLL)
    private val autoScrollDurationMillis: Long = 1500
    /**
     * Conflated: only the newest action is kept, so an action sent before anyone collects replaces
     * the earlier one, and tryOffer never suspends.
     */
    private val actionChannel = Channel<DialogActionType>(Channel.CONFLATED)
    val actionFlow: Flow<DialogActionType> = actionChannel.receiveAsFlow()
    private var hasStarted = false

    init {
        checkFontSizeLock()
    }

    fun saveCifraInstrument(instrument: InstrumentType) {
        if (instrument.isCifraInstrument) {
            cifraPreferences.saveInstrument(instrument)
        }
    }

    fun showLoginUseCase() {
        viewModelScope.launch {
            val showAskLoginDialog = askForLoginDialogUseCase.await()
            val actionType = if (showAskLoginDialog) DialogActionType.AskForLoginDialogAction else DialogActionType.OpenCCIDAction
            actionChannel.tryOffer(actionType)
        }
    }

    fun stopAutoScroll() {
        autoScroller.stop()
    }

    suspend fun unlockFontSizeChange() : Boolean{
        isFontSizeUnlocked = cifraPreferences.isFontSizeUnlocked()
        return isFontSizeUnlocked
    }

    fun openCifra(cifraData: ChordSheetData) {
        metaData.loadChordSheet(cifraData)
    }

    fun checkFontSizeLock() {
        // This synchronous value holds only until the coroutine below replaces it, so reads right
        // after construction can see it.
        isFontSizeUnlocked = cifraPreferences.isFontSizeLocked()
        viewModelScope.launch(Dispatchers.Main) {
            val isFeatureUnlocked = withContext(Dispatchers.IO) {
                cifraPreferences.isFeatureUnlocked()
            }
            isFontSizeUnlocked = isFeatureUnlocked
            // When the feature is not unlocked, text size goes back to its default as well as
            // being locked.
            if (!isFeatureUnlocked) {
                TextSizeSettings.resetFontSize()
            }
        }
    }

    fun setupAutoScroll() {
        // The tick listener is attached at most once per view model, and never for registered
        // users.
        if (!subscriptionManager.isRegistered() && !hasStarted) {
            autoScroller.setOnTick {
                // Ticks below 1500 are tracked as a quick autoscroll.
                if (it < autoScrollDurationMillis) {
                    firebaseManager.trackAutoscrollQuick()
                }
            }
            hasStarted = true
        }
    }

    fun favoriteOrUnfavoredCifra(cifra: CifraInstrumentState) {
        // The trailing callback deletes the song from the default list on IO, which is the
        // unfavorite path.
        songListRouter.saveCifraCheckingDuplicate(cifra, {}) {
            viewModelScope.launch(Dispatchers.IO) {
                val listId = DefaultListFactory().defaultList().id
                SongListRepository2().deleteSongFromList(listId, cifra.cifraData.song.id.toLong())
            }
        }
    }

    /**
     * Must run before loadCifra or openCifra, since metaData is lateinit and reading it earlier
     * throws.
     */
    fun initCifraMetaData(extras: Bundle) {
        metaData = CifraMetaData(extras)
        firebaseManager.logBreadcrumb("CifraMetaData: $metaData")
        songListRouter.setSongListId(metaData.listId)
    }

    // Picks the loading strategy from the kind of request described by the metadata.
    fun loadCifra() {
        val preferedInstrument = cifraPreferences.getSavedInstrument()
        // The first matching branch wins, so the order of these checks decides the strategy when
        // several match.
        when {
            metaData.isVersionUrl() -> songListRouter.loadCifraByVersionUrl(metaData.url!!, preferedInstrument)
            metaData.isOfflineRequest() -> songListRouter.loadCifraFromOffline(metaData.offlineId)
            metaData.isCifraUrlRequest() -> {
                songListRouter.loadCifraByVersionUrl(
                    metaData.cifraUrl,
                    InstrumentType.fromUrlType(metaData.cifraUrl)
                )
            }
            metaData.isArtistAndSong() -> {
                // Shadows the outer value: the saved instrument is used only when the text
                // instrument is ALL, ignoring case; otherwise null is passed.
                val preferedInstrument = if (metaData.textInstrument.equals(TextInstrument.All.ALL.toString(), ignoreCase = true)) {
                    preferedInstrument
                } else null
                songListRouter.loadCifraByUrls(
                    metaData.artistUrl!!,
                    metaData.url!!,
                    preferedInstrument,
                )
            }
            metaData.isArtistAndSongVersion() ->
                songListRouter.loadCifraByUrls(metaData.artistUrl!!, metaData.url!!, preferedInstrument)
        }
    }

    fun getBannerKeywords(artistUrl: String? = null, genreUrl: String? = null): Map<String, String> {
        // Blocks the calling thread until the keywords load; on the main thread the UI waits for
        // it.
        return runBlocking {
            getBannerKeywordsUseCase.execute(GetBannerKeywordsParams(artistUrl, genreUrl))
        }
    }

    fun getIsBannerOnTop(): Boolean {
        // Blocks the caller in the same way until the position is fetched.
        return runBlocking {
            getIsCifraTopBannerOnTop.execute(Unit)
        }
    }

    fun getFavoriteFlow(cifra: CifraInstrumentState): Flow<Result<Boolean>> {
        // Equal consecutive results are emitted only once.
        return getFavoriteUseCase.execute(cifra.cifraData.song.id.toLong()).distinctUntilChanged()
    }

    fun getListLimitState(
        onResult: (isConnected: Boolean, state: LimitState) -> Unit
    ) {
        // Registration is read on the calling thread before the IO switch, and the callback always
        // runs on Main.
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

    fun getTabsLimitState(
        tabVersions: Long,
        onResult: (isConnected: Boolean, state: LimitState) -> Unit
    ) {
        val isConnected = subscriptionManager.isRegistered()
        viewModelScope.launch(Dispatchers.IO) {
            val tabsVersionLimitState = listLimitsRepository.getTabsLimitState(isConnected, tabVersions)
            withContext(Dispatchers.Main) {
                onResult(isConnected, tabsVersionLimitState)
            }
        }
    }
}
