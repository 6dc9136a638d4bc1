package com.fennenex.cifraclub.presentation.bottomsheet.song

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Analytics2
import unnamed.DefaultListFactory
import unnamed.DispatcherProvider
import unnamed.DownloadAndSaveCifraIntoListUseCase
import unnamed.DownloadAndSaveParams
import unnamed.ErrResult
import unnamed.FavoriteError
import unnamed.GetAllLocalSongbooksUseCase
import unnamed.GetListsLimitStateUseCase
import unnamed.ListLimitChecker
import unnamed.ListSpec
import unnamed.LimitState
import unnamed.ListLimitType
import unnamed.SaveSongToListUiState
import unnamed.SongListEvent
import unnamed.SongListType
import unnamed.Success
import unnamed.SubscriptionManager
import unnamed.TextInstrument
import unnamed.UiMessage
import unnamed.UiText

/**
 * A view model for the bottom sheet that save a song tab to a list.
 * @property uiState The state of the ui.
 * @property events The events that is sent to the ui.
 * @property getAllLocalSongbooksUseCase The use case to get the local songbooks.
 * @property downloadAndSaveCifraIntoListUseCase The use case to download the tab and save
 * into a list.
 * @property getListsLimitStateUseCase The use case to check the lists limit.
 * @property getTabsLimitStateUseCase The checker to check the tab size limit of lists.
 * @property subscriptionManager The subscription manager
 */
class SaveSongToListViewModel(
    private val getAllLocalSongbooksUseCase: GetAllLocalSongbooksUseCase,
    private val downloadAndSaveCifraIntoListUseCase: DownloadAndSaveCifraIntoListUseCase,
    private val getListsLimitStateUseCase: GetListsLimitStateUseCase,
    private val getTabsLimitStateUseCase: ListLimitChecker,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {

    /**
     * Loading stays true until fetchData finishes reading the local lists.
     */
    private val mutableUiState = MutableStateFlow(
        SaveSongToListUiState(isLoading = true)
    )
    val uiState: StateFlow<SaveSongToListUiState> = mutableUiState
    /**
     * There is no replay, so a message emitted while nothing collects is lost and never delivered
     * later.
     */
    private val mutableEvents = MutableSharedFlow<UiMessage>()
    val events: SharedFlow<UiMessage> = mutableEvents.asSharedFlow()

    /**
     * Fetch data from the local database.
     */
    fun fetchData(artistDns: String, songDns: String, filter: TextInstrument) {
        viewModelScope.launch {
            // Only lists of type COMMON are offered as targets.
            val localLists = getAllLocalSongbooksUseCase.execute(ListSpec.ByType(SongListType.COMMON))
            mutableUiState.update {
                it.copy(
                    artistDns = artistDns,
                    songDns = songDns,
                    filter = filter,
                    isLoading = false,
                    localLists = localLists
                )
            }
        }
    }

    /**
     * Handle events related to list.
     * @param event An instance of [SongListEvent] that represents an action that
     * the user wants to perform into a list.
     */
    fun onEvent(event: SongListEvent) {
        // Each event starts its own coroutine, so two quick taps can run two saves at the same
        // time.
        viewModelScope.launch {
            when (event) {
                is SongListEvent.AddToFavorites -> {
                    val favoriteListId = withContext(DispatcherProvider.tertiaryDispatcher) {
                        DefaultListFactory().getFavoriteList().id
                    }
                    // Favorites skip the tab limit check, so a successful save always shows the
                    // "added" text.
                    saveCifraIntoList(favoriteListId, event.listName, false)
                    // Analytics is logged after the save whether it succeeded or failed.
                    Analytics2.logAddToFavorites("artist")
                }

                is SongListEvent.AddToList -> {
                    saveCifraIntoList(listId = event.listId, listName = event.listName)
                    Analytics2.logAddToList("artist")
                }
            }
        }
    }

    /**
     * Save a cifra into a list. After the operation, verify if the user can add another
     * song to the list, and dispatch an event to the UI if the user reached
     * the limit or made up to it.
     * @param listId The list id.
     * @param listName The list name. Used to display a message to the user
     * when the operation succeeds.
     * @param verifyLimitAfter Verify if the user reached the limit of tabs.
     */
    private suspend fun saveCifraIntoList(
        listId: Long,
        listName: String,
        verifyLimitAfter: Boolean = true
    ) {
        // These values come from the state that fetchData fills in. Before that finishes, they are
        // the initial values of SaveSongToListUiState.
        val params = DownloadAndSaveParams(
            artistDns = mutableUiState.value.artistDns,
            songDns = mutableUiState.value.songDns,
            songFilter = mutableUiState.value.filter,
            listId = listId
        )
        downloadAndSaveCifraIntoListUseCase.execute(params).also { result ->
            when (result) {
                is Success -> {
                    var isLimitReached = false
                    if (verifyLimitAfter)
                        // The limit message, if any, is emitted before the message below, so the
                        // UI gets it first.
                        isLimitReached = checkTabsLimitToast(listId)

                    // When a limit message was already sent, RawText(null) is emitted in place of
                    // the "added" text.
                    val uiMessage: UiMessage = if (!isLimitReached) {
                        UiMessage.RawText(UiText.Resource(R.string.my_lists_added_song_to_list, listName))
                    } else {
                        UiMessage.RawText(null)
                    }

                    mutableEvents.emit(uiMessage)
                }

                is ErrResult -> {
                    mutableEvents.emit(
                        when (result.value) {
                            // Hitting the limit on save emits Empty rather than an error text.
                            FavoriteError.LIMIT_REACHED -> UiMessage.Empty
                            FavoriteError.CIFRA_ALREADY_IN_FAVORITES -> {
                                UiMessage.Error(UiText.Resource(R.string.my_lists_duplicate_on_favorites))
                            }
                            FavoriteError.DATABASE_EXCEPTION -> UiMessage.Error(UiText.Resource(R.string.server_error_description))
                        }
                    )
                }
            }
        }
    }

    /**
     * Verify if the user can add another song to the list. If it cannot, dispatch a message to
     * the UI informing that.
     */
    private suspend fun checkTabsLimitToast(listId: Long): Boolean {
        val state = getTabsLimitStateUseCase.execute(listId)
        // AT_WARNING also counts as reached here, which suppresses the "added" text.
        // isTabLimitReached counts only REACHED.
        val isLimitReached = state == LimitState.REACHED || state == LimitState.AT_WARNING
        if (isLimitReached) {
            val message = when (state) {
                LimitState.REACHED -> UiMessage.LimitBlocked(
                    listLimitType = ListLimitType.TABS,
                    isUserSubscribed = isUserSubscribed()
                )
                LimitState.AT_WARNING -> UiMessage.LimitAllowed(
                    listLimitType = ListLimitType.TABS,
                    isUserSubscribed = isUserSubscribed()
                )
                else -> null
            }

            if (message != null)
                mutableEvents.emit(message)
        }

        return isLimitReached
    }

    /**
     * Verify if the user reached the limit of lists.
     * @return True if the limit is reached or false otherwise.
     */
    suspend fun isListLimitReached(): Boolean {
        // Only REACHED returns true, so a warning state still allows a new list.
        return getListsLimitStateUseCase.execute(Unit) == LimitState.REACHED
    }

    /**
     * Verify if the user reached the limit to add a tab to a list.
     * @return True if the limit is reached or false otherwise.
     */
    suspend fun isTabLimitReached(listId: Long): Boolean {
        return getTabsLimitStateUseCase.execute(listId) == LimitState.REACHED
    }

    /**
     * Verify if the user is registered or not.
     */
    fun isUserSubscribed(): Boolean {
        // The result comes from subscriptionManager.isRegistered().
        return subscriptionManager.isRegistered()
    }
}
