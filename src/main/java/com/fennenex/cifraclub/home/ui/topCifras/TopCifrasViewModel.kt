/*
 * Keeps the chosen genre and loads a page of top songs for it into LiveData. getTopCifras reads
 * selectedGenre when its background coroutine runs, asks GenreService for up to pageSize entries,
 * posts the ApiResult to topCifras and then clears loading. Changing the genre only updates state,
 * so a new list appears only after getTopCifras is called again.
 */
package com.fennenex.cifraclub.home.ui.topCifras

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.DispatcherProvider
import unnamed.GenreItem as Genre
import unnamed.GetBannerKeywordsUseCase
import unnamed.GenreService
import unnamed.LessonSong
import unnamed.PrefsRepository
import unnamed.ApiResult as Result
import java.util.Locale

class TopCifrasViewModel constructor(
    private val bannerKeywordsUseCase: GetBannerKeywordsUseCase,
    private val homeRepository: GenreService,
    private val genreRepository: PrefsRepository
) : ViewModel() {

    val pageSize = 100

    private var genres = genreRepository.getGenres()
    var selectedGenre = Genre.default()
        private set
    var pendingFetch = true
    var loading = true

    private val topCifrasLiveData = MutableLiveData<Result<List<LessonSong>>>()
    val topCifras: LiveData<Result<List<LessonSong>>>
        get() = topCifrasLiveData

    /**
     * Blocks the calling thread until the use case returns, passing null as its input.
     */
    fun getBannerKeywords() = runBlocking {
        bannerKeywordsUseCase.execute(null)
    }

    fun getTopCifras() {
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {
            val genreSlug = selectedGenre.genre.slug
            // Only a Spanish device language sends "es"; any other, such as "pt", sends null.
            val isSpanish = Locale.getDefault().language == "es"
            val result =
                homeRepository.fetchGenreArtists(genreSlug, pageSize, if (isSpanish) "es" else null)
            // postValue is used because this runs off the main thread.
            topCifrasLiveData.postValue(result)
            loading = false
        }
    }

    fun selectGenreByIndex(position: Int) {
        // NO_POSITION (-1) leaves the selection unchanged; any other index outside the freshly
        // fetched genre list throws.
        if (position != RecyclerView.NO_POSITION)
            selectedGenre = genreRepository.getGenres()[position]
    }

    fun setSelectedGenre(genre: Genre) {
        selectedGenre = genre
        // Refreshes the cached list from the repository with the new selection.
        genres = genreRepository.getUpdatedGenres(selectedGenre)
    }
}
