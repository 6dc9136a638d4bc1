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
import unnamed.AnalyticsTracker
import unnamed.DefaultListFactory
import unnamed.DispatcherProvider
import unnamed.DownloadAndSaveCifraIntoListUseCase
import unnamed.DownloadAndSaveCifraIntoListUseCaseParams
import unnamed.ErrResult
import unnamed.FavoriteError
import unnamed.SongbookQueryUseCase
import unnamed.GetListsLimitStateUseCase
import unnamed.ListLimitChecker
import unnamed.ListSpec
import unnamed.LimitState
import unnamed.ListLimitType
import unnamed.SaveSongToListUiState
import unnamed.SaveSongToListEvent
import unnamed.ListType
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
    private val getAllLocalSongbooksUseCase: SongbookQueryUseCase,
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
            val localLists = getAllLocalSongbooksUseCase(ListSpec.ByType(ListType.COMMON)) // on its dispatcher: a database read
            mutableUiState.update {
                it.copy(
                    artistDns = artistDns,
                    songDns = songDns,
                    filter = filter,
                    isLoading = false,
                    userLists = localLists
                )
            }
        }
    }

    /**
     * Handle events related to list.
     * @param event An instance of [SaveSongToListEvent] that represents an action that
     * the user wants to perform into a list.
     */
    fun onEvent(event: SaveSongToListEvent) {
        // Each event starts its own coroutine, so two quick taps can run two saves at the same
        // time.
        viewModelScope.launch {
            when (event) {
                is SaveSongToListEvent.AddToFavorites -> {
                    val favoriteListId = withContext(DispatcherProvider.tertiaryDispatcher) {
                        DefaultListFactory().defaultList().id
                    }
                    // Favorites skip the tab limit check, so a successful save always shows the
                    // "added" text.
                    saveCifraIntoList(favoriteListId, event.listName, false)
                    // Analytics is logged after the save whether it succeeded or failed.
                    AnalyticsTracker.trackSongAddedToList("artist")
                }

                is SaveSongToListEvent.AddToSongbook -> {
                    saveCifraIntoList(listId = event.songbookId, listName = event.songbookName)
                    AnalyticsTracker.trackSongAddedToList("artist")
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
        val params = DownloadAndSaveCifraIntoListUseCaseParams(
            artistDns = mutableUiState.value.artistDns,
            songDns = mutableUiState.value.songDns,
            filter = mutableUiState.value.filter,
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
                        when (result.error) {
                            // Hitting the limit on save emits Empty rather than an error text.
                            FavoriteError.LIMIT_REACHED -> UiMessage.Empty
                            FavoriteError.CIFRA_ALREADY_IN_FAVORITES -> {
                                UiMessage.Text(UiText.Resource(R.string.my_lists_duplicate_on_favorites))
                            }
                            FavoriteError.DATABASE_EXCEPTION -> UiMessage.Text(UiText.Resource(R.string.server_error_description))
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
                    limitType = ListLimitType.TABS,
                    isPro = isUserSubscribed()
                )
                LimitState.AT_WARNING -> UiMessage.LimitAllowed(
                    limitType = ListLimitType.TABS,
                    isPro = isUserSubscribed()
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
