/*
 * Loads the genre list for the More genre dialog. getGenresList fetches from the repository on
 * DispatcherProvider.tertiaryDispatcher and posts the result into a LiveData, which getGenres
 * exposes as read-only.
 */
package com.fennenex.cifraclub.home.ui.components.genreBar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ApiResult
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.Genres
import unnamed.GenresRepository
import unnamed.GetBannerKeywordsUseCase

class SelectMoreGenreViewModel(
    private val getBannerKeywordsUseCase: GetBannerKeywordsUseCase,
    private val genresRepository: GenresRepository
): ViewModel() {

    private val PAGE_SIZE = 5
    private val genresLiveData = MutableLiveData<ApiResult<Genres>>()

    fun getGenres(): LiveData<ApiResult<Genres>> {
        return genresLiveData
    }

    fun getGenresList() {
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {

            val result = genresRepository.getGenres()
            // postValue can be called from any thread, so this works whatever thread the
            // dispatcher uses.
            genresLiveData.postValue(result)
        }
    }
}
