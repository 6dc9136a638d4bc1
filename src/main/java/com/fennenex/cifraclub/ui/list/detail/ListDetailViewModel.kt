package com.fennenex.cifraclub.ui.list.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fennenex.cifraclub.database.data.CifraDatabase
import unnamed.Analytics
import unnamed.CifraCountSource
import unnamed.LimitState
import unnamed.ListLimitChecker
import unnamed.ListLimitsRepository
import unnamed.ListSortFilter
import unnamed.SaveSongListUseCase
import unnamed.ScreenAction
import unnamed.SongListRepository
import unnamed.SongListRepository2
import unnamed.SortOptionStorage
import unnamed.SubscriptionManager
import unnamed.UpdatePrivacyParams
import unnamed.ViewEditMode

/** The list detail's state: view or edit mode, the sort, the tab limit and the list's songs. */
class ListDetailViewModel(
    private val limitsRepository: ListLimitsRepository,
    private val limitChecker: ListLimitChecker,
    private val countSource: CifraCountSource,
    private val subscriptionManager: SubscriptionManager,
    private val sortStorage: SortOptionStorage,
    private val saveSongListUseCase: SaveSongListUseCase,
) : ViewModel() {
    private val mode = MutableStateFlow(ViewEditMode.VIEW)
    private val actions = MutableSharedFlow<ScreenAction>(extraBufferCapacity = 1)
    private var isMostRecentList = false

    fun getMode(): StateFlow<ViewEditMode> = mode
    fun setMode(newMode: ViewEditMode) { mode.value = newMode }
    fun getActions(): Flow<ScreenAction> = actions
    fun requestLogin() { actions.tryEmit(ScreenAction.AskForLoginDialogAction) }
    fun setMostRecentList(isMostRecent: Boolean) { isMostRecentList = isMostRecent }

    fun getSortOptions(): List<ListSortFilter> = ListSortFilter.entries
    fun getSortOption(): ListSortFilter = sortStorage.sortOption
    fun setSortOption(option: ListSortFilter) { sortStorage.sortOption = option }
    fun getSortType(): ListSortFilter = if (isMostRecentList) ListSortFilter.MOST_RECENT else getSortOption()

    fun onSortOptionSelected(option: ListSortFilter) {
        if (option == getSortOption()) Analytics.logListSortFilterUnchanged(option) else Analytics.logListSortFilterSelected(option)
        setSortOption(option)
    }

    /** CUSTOM_ORDER keeps the stored order; MOST_RECENT puts the last added first; ALPHABETICAL by song name. */
    fun sortSongs(cifras: ArrayList<CifraApiV2Entity>, sortType: ListSortFilter): List<CifraApiV2Entity> = when (sortType) {
        ListSortFilter.CUSTOM_ORDER -> cifras
        ListSortFilter.MOST_RECENT -> cifras.sortedByDescending { it.idSongFromList ?: 0 }
        ListSortFilter.ALPHABETICAL -> cifras.sortedBy { it.songName?.lowercase() }
    }

    fun loadRecentSongs(onLoaded: (ArrayList<CifraApiV2Entity>) -> Unit) {
        viewModelScope.launch {
            val songs = withContext(Dispatchers.IO) { SongListRepository2().getSearchRecentSongs() }
            onLoaded(songs)
        }
    }

    /** Writes the edited order (and the removals) of the list's songs to the database. */
    fun saveChanges(list: SongListApiV2Entity, isRemoveMode: Boolean) {
        val songs = ArrayList(list.cifras)
        viewModelScope.launch(Dispatchers.IO) {
            val storage = SongListRepository2()
            val kept = songs.mapNotNull { it.idSongFromList?.toLong() }.toSet()
            if (isRemoveMode) {
                storage.getListSongEntities(list.id.toLong(), false, null)
                    .filter { it.idSongFromList?.toLong() !in kept }
                    .forEach { storage.deleteSongEntity(it, true) }
            }
            val dao = CifraDatabase.database.syncLogDao
            songs.forEachIndexed { index, song -> song.idSongFromList?.let { dao.updateOrder(it, index) } }
        }
    }

    fun checkLimitState(listId: Long, onState: (Boolean, LimitState) -> Unit) {
        viewModelScope.launch {
            val state = limitChecker.execute(listId)
            onState(state == LimitState.AT_WARNING, state)
        }
    }

    fun observeTabsCount(listId: Long): Flow<Int> = countSource.countSongsInList(listId)
    fun getTabsLimit(isPro: Boolean): Int = limitsRepository.getTabsLimit(isPro)
    suspend fun getLimitState(isPro: Boolean, listId: Long): LimitState = limitsRepository.getTabsLimitState(isPro, listId)
    fun isPro(): Boolean = subscriptionManager.isRegistered()

    suspend fun isListPublic(listId: Long): Boolean? = withContext(Dispatchers.IO) { SongListRepository.isListPresent(listId) }

    fun setListVisibility(songList: SongListApiV2Entity?, isPublic: Boolean) {
        viewModelScope.launch { saveSongListUseCase.execute(UpdatePrivacyParams(songList, isPublic)) }
    }

    fun trackListOption(option: ListDetailActivity.ListOptionType) = Analytics.logListOverflowItemSelected(option.getOptionName())
    /** The bottom banner's targeting: the screen it shows on. */
    fun getBannerCampaign(): Map<String, String> = mapOf("section" to "list_detail")
    fun onBottomSheetShown() = Analytics.logListOverflowOpenClick()
}
