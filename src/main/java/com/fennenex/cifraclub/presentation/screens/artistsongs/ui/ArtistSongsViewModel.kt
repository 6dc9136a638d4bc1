/*
 * Keeps the artist-songs screen state in a StateFlow, seeded from saved-state arguments and the
 * subscription status, and rebuilds parts of it from search input. setData stores the full song
 * and video-lesson lists and fills the count, most-accessed, alphabetical and video sections. Each
 * search filters those stored lists through the use cases and replaces only its own section of the
 * state. Searches made before setData filter the initial empty lists, and every state change runs
 * in a coroutine on viewModelScope.
 */
package com.fennenex.cifraclub.presentation.screens.artistsongs.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ArtistSongsUiState
import unnamed.ArtistVideoLesson
import unnamed.BaseViewModel
import unnamed.FilterParams
import unnamed.SearchInput
import unnamed.SongListUseCases
import unnamed.SubscriptionManager
import unnamed.TextInstrument

/**
 * ViewModel that holds all the data and sets some initial configurations from the intent's extras.
 * It is also responsible to listen for any UIEvents, such as search and filters.
 */
class ArtistSongsViewModel(
    private val useCases: SongListUseCases,
    savedStateHandle: SavedStateHandle,
    subscriptionManager: SubscriptionManager,
) : BaseViewModel() {
    /**
     * The registration flag is read once here at construction; later changes arrive only through
     * setRegistered.
     */
    private val _uiState = MutableStateFlow(
        ArtistSongsUiState(
            "",
            0,
            null,
            null,
            null,
            TextInstrument.All.ALL,
            subscriptionManager.isRegistered()
        )
    )
    val uiState: StateFlow<ArtistSongsUiState> = _uiState

    /**
     * These unfiltered lists live outside the state so each search starts from the full set rather
     * than from the previous filtered result.
     */
    private var songs = listOf<ArtistSong>()
    private var videoLessons = listOf<ArtistVideoLesson>()

    init {
        val artistName = savedStateHandle.get<String>("artistName")
        if (artistName != null)
            _uiState.update { it.copy(artistName = artistName) }

        // The filter argument is optional; when it is absent, the All filter from the initial
        // state stays selected.
        val headerTextFilter = savedStateHandle.get<String>("filter")
        headerTextFilter?.let {
            viewModelScope.launch {
                _uiState.update { it.copy(selectedFilter = TextInstrument.fromName(headerTextFilter)) }
            }
        }
    }

    override fun setRegistered(isRegistered: Boolean) {
        _uiState.update { it.copy(isUserPro = isRegistered) }
    }

    /**
     * All three search kinds go to the same handler, which branches on the type again.
     */
    fun onEvent(event: SearchInput) {
        when (event) {
            is SearchInput.TextSearch, is SearchInput.QuerySearch, is SearchInput.TagSearch -> filterWithSearch(
                event
            )
        }
    }

    private fun filterWithSearch(input: SearchInput) {
        viewModelScope.launch {
            // The use cases run inside the update block, so they are re-run if the state changed meanwhile
            _uiState.update {
                // TextSearch narrows only the most-accessed list, QuerySearch only the
                // alphabetical list and TagSearch only the video lessons, so the other sections
                // keep their current values. Matching is a case-insensitive substring test, so a
                // search for "love" keeps a song named "Lovely Day".
                when (input) {
                    is SearchInput.TextSearch -> {
                        val filtered = useCases.filterArtistSong.execute(
                            FilterParams(input.searchValue, songs,
                                predicate = { song -> song.name.contains(input.searchValue, ignoreCase = true) }
                            )
                        )
                        val mostAccessedList = useCases.mapArtistSongsToSongsIndexed.execute(filtered)
                        it.copy(
                            mostAccessedSongs = mostAccessedList,
                        )
                    }

                    is SearchInput.QuerySearch -> {
                        val filtered = useCases.filterArtistSong.execute(
                            FilterParams(input.searchValue, songs,
                                predicate = { song -> song.name.contains(input.searchValue, ignoreCase = true) }
                            )
                        )
                        val prefixedList = useCases.getAlphabeticalSongs.execute(filtered)
                        it.copy(songsPrefixed = prefixedList)
                    }

                    is SearchInput.TagSearch -> {
                        val filtered = useCases.filterArtistVideoLesson.execute(
                            FilterParams(
                                input.searchValue, videoLessons,
                                predicate = { videoLesson ->
                                    videoLesson.videoTitle.contains(input.searchValue, ignoreCase = true)
                                }
                            )
                        )
                        it.copy(
                            videoLessons = filtered
                        )
                    }
                }
            }
        }
    }

    fun setData(
        songs: List<ArtistSong>,
        videoLessons: List<ArtistVideoLesson>,
    ) {
        // The lists are stored before the coroutine is launched, so a search issued right after
        // this call already filters the new data.
        this.songs = songs
        this.videoLessons = videoLessons
        viewModelScope.launch {
            _uiState.update {
                // The count comes from the unfiltered list, and no search branch changes it
                // afterwards.
                val songsCount = songs.size
                val mostedAccessed = useCases.mapArtistSongsToSongsIndexed.execute(songs)
                val prefixed = useCases.getAlphabeticalSongs.execute(songs)
                it.copy(
                    songsCount = songsCount,
                    mostAccessedSongs = mostedAccessed,
                    songsPrefixed = prefixed,
                    videoLessons = videoLessons,
                )
            }
        }
    }

}
