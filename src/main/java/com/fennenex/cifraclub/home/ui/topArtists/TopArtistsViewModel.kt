/*
 * Holds the state for a top-artists screen: the selected genre, loading and enabled flags, and a
 * LiveData of fetched artists. loadTopArtists runs on a background dispatcher. It reads the
 * selected genre's slug and the device language, fetches up to the fixed limit from the genre
 * service, posts the result and then clears the loading flag. Select a genre before calling
 * loadTopArtists, since each load reads the selection at that moment.
 */
package com.fennenex.cifraclub.home.ui.topArtists

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale
import unnamed.ArtistInfo
import unnamed.DispatcherProvider
import unnamed.GenreItem as Genre
import unnamed.GetBannerKeywordsUseCase
import unnamed.GenreService
import unnamed.PrefsRepository
import unnamed.ApiResult as Result
import unnamed.ShowMode

class TopArtistsViewModel(
    private val bannerKeywordsUseCase: GetBannerKeywordsUseCase,
    private val homeRepository: GenreService,
    private val genreRepository: PrefsRepository,
) : ViewModel() {
    /**
     * The fixed cap on results, passed to every fetch through getLimit.
     */
    private val topArtistsLimit = 100

    private var genres = genreRepository.getGenres()
    private var selectedGenre = Genre.default()

    private var isEnabled = true

    private var isLoading = true

    private val topArtists = MutableLiveData<Result<List<ArtistInfo>>>()

    /**
     * runBlocking blocks the calling thread until the use case returns.
     */
    fun getBannerKeywords(): Map<String, String> = runBlocking {
        bannerKeywordsUseCase.execute(null)
    }

    fun getSelectedGenre(): Genre {
        return selectedGenre
    }

    fun loadTopArtists() {
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {
            var genre = getSelectedGenre().genre.slug
            var language = Locale.getDefault().language
            // The language is only passed along for Spanish
            language = if (language == "es") language else null

            val result = homeRepository.fetchGenreSongs(genre, getLimit(), language)
            // postValue is used because this runs off the main thread, and observers receive the
            // value on the main thread.
            topArtists.postValue(result)

            // The loading flag starts as true and is cleared only after the result is posted.
            setLoading(false)
        }
    }

    fun getLimit(): Int {
        return topArtistsLimit
    }

    fun getTopArtists(): LiveData<Result<List<ArtistInfo>>> {
        return topArtists
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    fun isEnabled(): Boolean {
        return isEnabled
    }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun selectGenreAt(index: Int) {
        // An index of -1 leaves the current selection unchanged.
        if (index != -1) {
            selectedGenre = genreRepository.getGenres()[index]
        }
    }

    fun selectGenre(genre: Genre) {
        selectedGenre = genre
        genres = genreRepository.getUpdatedGenres(genre)
    }

    fun isAllGenres(): Boolean {
        return selectedGenre.showMode == ShowMode.ALL
    }
}
