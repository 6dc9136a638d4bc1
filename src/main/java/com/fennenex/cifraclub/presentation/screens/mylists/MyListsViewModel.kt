/*
 * Holds the my-lists screen state in one MutableStateFlow that every coroutine and listener
 * callback changes with copy, while the screen reads it through uiState. loadLists starts the
 * observers once: user profile, pro status, unsynced changes, the login prompt and the SyncManager
 * listener. It then calls loadData, which reads the common lists and launches updateListLimit and
 * setFixedLists. SyncManager callbacks toggle isSyncing and reload the data when a sync ends, and
 * onCleared removes the listener. The four fixed list entities live in fields that setFixedLists
 * fills and getFixedListByType hands out.
 */
package com.fennenex.cifraclub.presentation.screens.mylists

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.utillibrary.IO.HttpRequestManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.CifraUrlHelper
import unnamed.Logger3
import unnamed.DeleteListUseCase
import unnamed.FixedListType
import unnamed.GetListLimitStateUseCase
import unnamed.HasUnsyncListUseCase
import unnamed.GetUserIsProUseCase
import unnamed.LimitConstantsWorker
import unnamed.MyListsUiState
import unnamed.SaveSongListUseCase
import unnamed.ShowAskForLoginDialogUseCase
import unnamed.SyncManager
import unnamed.TabFilter
import unnamed.UpdatePrivacyParams
import unnamed.GetUserCcidFlowUseCase
import unnamed.ListType
import unnamed.SongListRepository2
import unnamed.AuthManager

/**
 * Use cases come in through the constructor, while the repository, SyncManager, AuthManager and
 * Analytics are reached directly.
 */
class MyListsViewModel(
    private val showAskForLoginDialogUseCase: ShowAskForLoginDialogUseCase,
    private val getIsProUseCase: GetUserIsProUseCase,
    private val getListLimitStateUseCase: GetListLimitStateUseCase,
    private val getLimitListUseCase: LimitConstantsWorker,
    private val getUserCcidFlowUseCase: GetUserCcidFlowUseCase,
    private val getHasUnsyncListUseCase: HasUnsyncListUseCase,
    private val updatePrivacyUseCase: SaveSongListUseCase,
    private val deleteListUseCase: DeleteListUseCase
) : ViewModel(), SyncManager.Listener {

    /**
     * Set only by setFixedLists. They are lateinit, so reading them through getFixedListByType
     * before that coroutine has assigned them throws UninitializedPropertyAccessException.
     */
    private lateinit var recentList: SongListApiV2Entity
    private lateinit var favoritesList: SongListApiV2Entity
    private lateinit var canPlayList: SongListApiV2Entity
    private lateinit var willPlayList: SongListApiV2Entity

    /**
     * Every write goes through update, which applies the copy atomically. Coroutines on
     * Dispatchers.IO and on the main dispatcher can therefore write different fields without
     * overwriting each other's changes.
     */
    private val mutableUiState = MutableStateFlow(MyListsUiState())
    val uiState: StateFlow<MyListsUiState> = mutableUiState

    /**
     * Makes the opened-screen analytics event fire only for the first completed loadData in this
     * ViewModel's life.
     */
    private var firstLoad = true
    private var syncJob: Job? = null

    private fun registerSyncListener() {
        SyncManager.instance.addListener(this)
    }

    private fun unregisterSyncListener() {
        SyncManager.instance.removeListener(this)
    }

    fun setOpenLogin(isOpen: Boolean) {
        Logger3.log("Who Updated UiState: setOpenLogin")
        mutableUiState.update {
            it.copy(openLogin = isOpen)
        }
    }

    /**
     * Runs onFinish and clears the flag only when openLogin is true in the current state, so a
     * pending login request is consumed once. When the flag is false nothing happens.
     */
    fun openLogin(onFinish: () -> Unit) {
        Logger3.log("Open Login")
        uiState.value.takeIf { it.openLogin }?.let {
            setOpenLogin(false)
            onFinish()
        }
    }

    /**
     * Each call launches new collectors and registers the listener again, which is why loadLists
     * guards it with the observing flag.
     */
    fun startObservers() {
        observeUserCcidFlow()
        observeIsPro()
        registerSyncListener()
        observeChangesUnsync()
        shouldShowAskForLoginDialog()
    }

    /**
     * Guards startObservers so the collectors are launched only once per ViewModel.
     */
    private var observing = false

    /** Called on every resume of the tab: the observers start once, the lists load each time. */
    fun loadLists() {
        if (!observing) {
            observing = true
            startObservers()
        }
        loadData()
    }

    /** After a list is made: the lists load again and the limit toast may show. */
    fun reloadLists(shouldShowToast: Boolean) {
        refreshListLimitState(shouldShowToast)
        loadData()
    }

    fun updateLoadingState(isVisible: Boolean) = mutableUiState.update { it.copy(isSyncing = isVisible) }

    /**
     * The listener is not stored: openLogin is called at once, so the listener runs only if a
     * login is already pending.
     */
    fun setLoginRequestListener(listener: () -> Unit) = openLogin(listener)

    fun onRefreshIconClick() {
        // A sync starts only when SyncManager.shouldSync allows it for the app context; otherwise
        // the click does nothing.
        if (SyncManager.shouldSync(CifraClubApp.appContext)) SyncManager.sync()
    }

    fun refreshListLimitState(shouldShowToast: Boolean) {
        // The toast flag is set with the refreshed limit, so a toast never shows the old one.
        updateListLimit(shouldShowToast)
    }

    fun loadData() {
        // The lists are read on the IO dispatcher. updateListLimit and setFixedLists start their
        // own coroutines, so their state writes may land before or after songLists is set.
        viewModelScope.launch(Dispatchers.IO) {
            val lists = SongListRepository2()
                .getCommonLists(3)

            updateListLimit()
            setFixedLists()

            Logger3.log("Who Updated UiState: loadData")
            mutableUiState.update {
                it.copy(songLists = lists)
            }

            if (firstLoad) {
                firstLoad = false
                Analytics.logMyListsOpened(lists.size)
            }
        }
    }

    /**
     * A null shouldShowToast keeps the current flag, so only refreshListLimitState changes it.
     * loadData and observeIsPro pass nothing. For example, if the state holds true and
     * updateListLimit() runs, the flag stays true.
     */
    private fun updateListLimit(shouldShowToast: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // isPro is read from the state when the coroutine runs, so a call made after
            // observeIsPro has written a new value uses that value.
            val listLimitWorkerParam = TabFilter.ByList(isPro = uiState.value.isPro)
            val listLimitState = getListLimitStateUseCase.execute(listLimitWorkerParam)
            val listLimit = getLimitListUseCase.execute(uiState.value.isPro)

            mutableUiState.update {
                it.copy(listLimitState = listLimitState, listLimit = listLimit, shouldShowToast = shouldShowToast ?: it.shouldShowToast)
            }
        }
    }

    /**
     * Builds the subtitle of a list: the name of its first song followed by the number of
     * further songs, or the empty-list text when the list has no songs.
     */
    fun getSubtitle(item: SongListApiV2Entity, resources: Resources): String {
        // A non-null numOfSongs wins over the loaded songs. With numOfSongs null and three cifras,
        // songsQty is 3, giving the first song name plus the more text with 2.
        val songsQty = item.numOfSongs ?: item.cifras.size
        return if (songsQty > 0) {
            buildString {
                // When numOfSongs is positive but cifras is empty, the name part is empty. For
                // example, numOfSongs 5 yields a leading space and then the more text with 4.
                append(item.cifras.firstOrNull()?.songName ?: "")
                if (songsQty > 1) {
                    append(" ")
                    append(resources.getString(R.string.my_lists_subtitle_more, songsQty - 1))
                }
            }
        } else {
            resources.getString(R.string.my_lists_empty_list)
        }
    }

    /**
     * On success, each emitted result fills the profile fields. A failure only sets userExists to
     * false and leaves the previous name, image and email in the state.
     */
    private fun observeUserCcidFlow() {
        viewModelScope.launch {
            getUserCcidFlowUseCase(Unit)
                .collect { responseResult ->
                    responseResult
                        .onSuccess { response ->
                            Logger3.log("Who Updated UiState: observeUserCcidFlow success")
                            mutableUiState.update {
                                it.copy(
                                    userProfileImage = response.imageUrl,
                                    userName = response.name,
                                    userEmail = response.email.orEmpty(),
                                    userExists = true
                                )
                            }
                        }

                    responseResult
                        .onFailure {
                            Logger3.log("Who Updated UiState: observeUserCcidFlow failure")
                            mutableUiState.update {
                                it.copy(
                                    userExists = false
                                )
                            }
                        }
                }
        }
    }

    /**
     * Failures are ignored, so isUnsync keeps its last successful value.
     */
    private fun observeChangesUnsync() {
        viewModelScope.launch {
            getHasUnsyncListUseCase(Unit)
                .collect { booleanResult ->
                    booleanResult
                        .onSuccess { hasUnsyncList ->
                            Logger3.log("Who Updated UiState: observeChangesUnsync")
                            mutableUiState.update {
                                it.copy(isUnsync = hasUnsyncList)
                            }
                        }
                }
        }
    }

    private fun observeIsPro() {
        viewModelScope.launch {
            getIsProUseCase(Unit)
                .collect { booleanResult ->
                    booleanResult
                        .onSuccess { isPro ->
                            Logger3.log("Who Updated UiState: observeIsPro")
                            mutableUiState.update {
                                it.copy(isPro = isPro)
                            }
                        }

                    // Runs on every emission, success or failure, so the limit is recomputed with
                    // whatever isPro the state holds at that moment.
                    updateListLimit()
                }
        }
    }

    /**
     * Looks the list up by id among the currently loaded lists. If none matches, nothing is saved.
     * songLists itself is not changed here.
     */
    fun updateIsPublicStatus(id: Long, isPublic: Boolean) {
        viewModelScope.launch {
            val selectedList = mutableUiState.value.songLists.firstOrNull {
                it.id == id
            }

            selectedList?.let {
                updatePrivacyUseCase.execute(
                    UpdatePrivacyParams(
                        apiV2Entity = selectedList,
                        shouldBePublic = isPublic
                    )
                )
            }
        }
    }

    /**
     * Reads the four fixed lists, then counts the songs in the two play lists. Note that
     * willPlayList is read with ListType.CANT_PLAY.
     */
    private fun setFixedLists() {
        viewModelScope.launch(Dispatchers.IO) {
            val songListDataHelper = SongListRepository2()
            favoritesList = songListDataHelper.getListEntity(ListType.FAVORITE)
            recentList = songListDataHelper.getListEntity(ListType.MOST_RECENT)
            willPlayList = songListDataHelper.getListEntity(ListType.CANT_PLAY)
            canPlayList = songListDataHelper.getListEntity(ListType.CAN_PLAY)

            val countWillPlay = songListDataHelper.getSongCount(willPlayList.id)
            val countCanPlay = songListDataHelper.getSongCount(canPlayList.id)

            // CAN_PLAY and WILL_PLAY are shown only when either list has at least one song. Counts
            // 0 and 2 show every type, while 0 and 0 show every type except those two.
            if (countWillPlay > 0 || countCanPlay > 0) {
                mutableUiState.update {
                    it.copy(fixedListsVisibilityValue = FixedListType.values().toList())
                }
            } else {
                val fixedListsType = FixedListType.values().filter {
                    it != FixedListType.CAN_PLAY && it != FixedListType.WILL_PLAY
                }

                mutableUiState.update {
                    it.copy(fixedListsVisibilityValue = fixedListsType)
                }
            }
        }
    }

    private fun shouldShowAskForLoginDialog() {
        viewModelScope.launch(Dispatchers.IO) {
            // The evaluation runs on the IO dispatcher, once for each startObservers call.
            val shouldShowAskForLoginDialog = showAskForLoginDialogUseCase.evaluate()

            Logger3.log("Who Updated UiState: shouldShowAskForLoginDialog")
            mutableUiState.update {
                it.copy(shouldShowAskForLoginDialog = shouldShowAskForLoginDialog)
            }
        }
    }

    /**
     * Called when a sync of the lists starts.
     */
    override fun onStartSync() {
        Logger3.log("Who Updated UiState: onStartSync")
        mutableUiState.update {
            it.copy(isSyncing = true)
        }
    }

    /**
     * Reloads the lists and clears isSyncing whether or not error is null; the error code is not
     * read.
     */
    override fun onMyListUpdateFinish(error: HttpRequestManager.ErrorCode?) {
        syncJob?.cancel()
        loadData()

        Logger3.log("Who Updated UiState: onMyListUpdateFinish")
        mutableUiState.update {
            it.copy(isSyncing = false)
        }
    }

    /**
     * Unregisters from the SyncManager singleton before the ViewModel's scope is torn down.
     */
    override fun onCleared() {
        unregisterSyncListener()
        super.onCleared()
    }

    fun clearSongList(listId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The second argument is passed as true; its meaning lies inside the repository.
            SongListRepository2().deleteAllSongsFromList(listId, true)
            // The reload runs after the clearing so it sees the list without songs.
            loadData()
        }
    }

    fun deleteList(selectedList: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Analytics is logged after every execute, but the lists reload only when the use case
            // returns true.
            val shouldRefreshSongList = deleteListUseCase.execute(selectedList)

            Analytics.logListsDeleted()
            if (shouldRefreshSongList) loadData()
        }
    }

    fun logout() {
        // Signs out, resets sync and shuts down the URL helper's executor in that order, then
        // empties songLists. Other state fields, such as the user name and the fixed lists, keep
        // their values.
        viewModelScope.launch {
            AuthManager.signOut2()
            SyncManager.instance.reset()
            CifraUrlHelper.instance.shutdownExecutor()
            mutableUiState.update {
                it.copy(
                    songLists = emptyList()
                )
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike logout, and leaves uiState unchanged.
     */
    fun clearSession() {
        Analytics.trackLogout()
        SyncManager.instance.clearSyncData()
        AuthManager.clearSession()
    }

    fun getFixedListByType(fixedListType: FixedListType): SongListApiV2Entity {
        // The when is exhaustive over FixedListType, so any new enum value needs a branch here. A
        // branch only works after setFixedLists has assigned its field.
        return when (fixedListType) {
            FixedListType.RECENT -> recentList
            FixedListType.FAVORITES -> favoritesList
            FixedListType.CAN_PLAY -> canPlayList
            FixedListType.WILL_PLAY -> willPlayList
        }
    }
}
