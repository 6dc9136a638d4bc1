/*
 * Loads an artist's page data (info, songs, albums, video lessons and fan status) concurrently and
 * publishes it as one ArtistUiState flow. search fills the full lists once, and onFilterSelected
 * derives the filtered songs and video lessons from those lists, so filtering only has data to
 * work with after a successful search. Private fields hold the full lists, the filtered lists and
 * the chosen filter. The visible getters read those fields, while the state flow carries songs,
 * albums and the filter. Fan status comes from getIsUserFan on load and on login changes, and
 * onFavoriteArtistClicked toggles it.
 */
package com.fennenex.cifraclub.presentation.screens.artist

import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ArtistAlbum
import unnamed.AnalyticsTracker
import unnamed.ApiResult
import unnamed.ArtistRepository
import unnamed.ArtistUiState
import unnamed.ArtistUseCases
import unnamed.BaseViewModel
import unnamed.FavoriteAction
import unnamed.GetArtistFilteredSongsParams
import unnamed.GetArtistFilteredVideoLessonsParams
import unnamed.SubscriptionManager
import unnamed.TextInstrument
import unnamed.ArtistVideoLesson

class ArtistViewModel(
    subscriptionManager: SubscriptionManager,
    private val artistRepository: ArtistRepository,
    private val useCases: ArtistUseCases,
) : BaseViewModel() {

    /**
     * Stays null until a search succeeds or a filter is picked, and search keeps any non-null
     * value rather than resetting it to the first option.
     */
    private var filter: TextInstrument? = null
    private var songs: List<ArtistSong> = emptyList()
    private var videoLessons: List<ArtistVideoLesson> = emptyList()
    private var albums: List<ArtistAlbum> = emptyList()

    /**
     * These start equal to the full lists after search and are replaced by each onFilterSelected
     * call.
     */
    private var filteredSongs: List<ArtistSong> = emptyList()
    private var filteredVideoLessons: List<ArtistVideoLesson> = emptyList()

    val visibleAlbums: List<ArtistAlbum>
        get() = albums

    val visibleSongs: List<ArtistSong>
        get() = filteredSongs

    val visibleVideoLessons: List<ArtistVideoLesson>
        get() = filteredVideoLessons

    /**
     * Loading starts as true so the screen waits for search. isRegistered is read once here, and
     * later changes arrive only through setRegistered.
     */
    private val mutableState = MutableStateFlow(
        ArtistUiState(
            isLoading = true,
            artistInfo = null,
            artistName = null,
            genre = null,
            availableFilters = emptyList(),
            filter = TextInstrument.All.ALL,
            songs = emptyList(),
            albums = emptyList(),
            headImage = null,
            color = null,
            isFan = false,
            isRegistered = subscriptionManager.isRegistered(),
        )
    )

    private val uiState: StateFlow<ArtistUiState> = mutableState

    fun getUiStateFlow(): StateFlow<ArtistUiState> = uiState

    /**
     * Each session result becomes a success flag, and distinctUntilChanged drops repeats, so
     * collectors see only real login/logout transitions.
     */
    private val isLoggedIn: Flow<Boolean> = useCases.getSessionUseCase()
        .invoke(Unit)
        .map { it.isSuccess }
        .distinctUntilChanged()

    fun getIsLoggedInFlow(): Flow<Boolean> = isLoggedIn

    fun isUserLoggedIn(): Boolean {
        return useCases.getSessionStatus().isLoggedIn
    }

    /**
     * Filters the full song and video-lesson lists from the last successful search. Before any
     * search both lists are empty, so the result is empty.
     */
    fun onFilterSelected(filter: TextInstrument) {
        viewModelScope.launch {
            // Both filters run concurrently, and each receives the list reference as it was when
            // this coroutine started.
            val deferedFilteredSongs = async {
                useCases.getFilteredSongsUseCase().execute(GetArtistFilteredSongsParams(
                    filter = filter,
                    songs = songs,
                ))
            }
            val deferedFilteredVideoLessons = async {
                useCases.getFilteredVideoLessonsUseCase().execute(
                    GetArtistFilteredVideoLessonsParams(
                        filter = filter,
                        videoLessons = videoLessons,
                    )
                )
            }

            // The fields are assigned before the state update, so visibleSongs and
            // visibleVideoLessons already match when collectors react. Video lessons are not part
            // of the state and are reachable only through the getter.
            this@ArtistViewModel.filteredSongs = deferedFilteredSongs.await()
            this@ArtistViewModel.filteredVideoLessons = deferedFilteredVideoLessons.await()
            this@ArtistViewModel.filter = filter
            mutableState.update {
                it.copy(
                    filter = filter,
                    songs = this@ArtistViewModel.filteredSongs,
                )
            }
        }
    }

    fun onUserLoginStateChanged(artistDns: String) {
        viewModelScope.launch {
            val isFan = getIsUserFan(artistDns)
            mutableState.update {
                it.copy(isFan = isFan)
            }
        }
    }

    fun search(artistDns: String) {
        // Once songs are loaded, later calls do nothing. After a failure or an empty song list the
        // field stays empty, so calling again retries all requests.
        if (songs.isNotEmpty()) {
            return
        }
        viewModelScope.launch {
            // All five requests start together; the awaits below only collect their results.
            val artistInfoDeferred = async { artistRepository.getArtistInfo(artistDns) }
            val artistSongsDeferred = async { artistRepository.getArtistSongs(artistDns) }
            val artistAlbumsDeferred = async { artistRepository.getArtistAlbums(artistDns) }
            val artistVideoLessonsDeferred = async { artistRepository.getVideoLessons(artistDns) }
            val getIsFanDeffered = async { getIsUserFan(artistDns) }

            val info = artistInfoDeferred.await()
            val songs = artistSongsDeferred.await()
            val albums = artistAlbumsDeferred.await()
            val videos = artistVideoLessonsDeferred.await()
            val isFanResult = getIsFanDeffered.await()
            // The page counts as failed when info fails, songs fail, or songs succeed with no
            // entries. Albums and video lessons are optional.
            if (info !is ApiResult.Success
                || songs !is ApiResult.Success
                || songs.data.isEmpty()
            ) {
                // Expose the first result that did not succeed
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        artistInfo = if (info is ApiResult.Success) songs else info,
                    )
                }
                return@launch
            }

            val artistName = info.data.name
            val genre = info.data.genre?.name
            this@ArtistViewModel.songs = songs.data
            this@ArtistViewModel.filteredSongs = this@ArtistViewModel.songs
            val filters = useCases.getFilterOptionsUseCase().execute(songs.data)
            // A failed videos or albums request leaves the matching field at its previous value,
            // which is empty on the first load.
            if (videos is ApiResult.Success) {
                this@ArtistViewModel.videoLessons = videos.data
                filteredVideoLessons = this@ArtistViewModel.videoLessons
            }
            if (albums is ApiResult.Success) {
                this@ArtistViewModel.albums = albums.data
            }

            // Head-image fields win. For example, a null headImage falls back to images' large URL
            // and color.
            val headImage = info.data.headImage?.imageUrl ?: info.data.images?.largeImageUrl
            val color = info.data.headImage?.color ?: info.data.images?.color

            mutableState.update {
                it.copy(
                    isLoading = false,
                    artistInfo = null,
                    artistName = artistName,
                    genre = genre,
                    availableFilters = filters,
                    filter = filter ?: filters.first().also { filter = it },
                    songs = this@ArtistViewModel.songs,
                    albums = this@ArtistViewModel.albums,
                    headImage = headImage,
                    color = color,
                    isFan = isFanResult,
                )
            }
        }
    }

    override fun setRegistered(isRegistered: Boolean) {
        mutableState.update {
            it.copy(
                isRegistered = isRegistered,
            )
        }
    }

    /**
     * Returns false without a request when logged out. A non-Success result or missing data also
     * yields false.
     */
    private suspend fun getIsUserFan(artistDns: String): Boolean {
        if (!useCases.getSessionStatus().isLoggedIn) {
            return false
        }

        val result = useCases.getFanUseCase().execute(artistDns).let { it as? ApiResult.Success }
        return result?.data?.isFan ?: false
    }

    fun onFavoriteArtistClicked(artistDns: String) {
        viewModelScope.launch {
            // The current displayed value picks the action. For example, false calls the favorite
            // use case and then stores true.
            val isFan = mutableState.value.isFan
            when {
                !isFan -> {
                    useCases.getFavoriteArtistUseCase().execute(artistDns)
                    AnalyticsTracker.logNamedEvent(FavoriteAction.Favoriting.name)
                }

                else -> {
                    useCases.getUnfavoriteArtistUseCase().execute(artistDns)
                    AnalyticsTracker.logNamedEvent(FavoriteAction.Unfavoriting.name)
                }
            }

            // The flip happens after either call returns, with no check of the value that call
            // produced.
            mutableState.update { it.copy(isFan = !isFan) }
        }
    }
}
