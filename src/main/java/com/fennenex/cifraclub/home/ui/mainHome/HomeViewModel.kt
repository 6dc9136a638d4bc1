/*
 * Backs the home screen. It fetches home data for the selected genre into homeLiveData, and on
 * creation it loads the Black Friday phase and header flag into blackFridayLiveData. selectGenre
 * only changes the selection and reorders the genre list, so a later loadHomeData fetches for
 * whichever genre is selected when its coroutine runs.
 */
package com.fennenex.cifraclub.home.ui.mainHome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AnalyticsTracker
import unnamed.DispatcherProvider
import unnamed.ApiResult as Result
import unnamed.BlackFridayHeaderVisibility
import unnamed.BlackFridayPhase
import unnamed.BlackFridayPhaseUseCase
import com.fennenex.cifraclub.home.domain.BlackFridayState
import com.fennenex.cifraclub.home.domain.Genre
import unnamed.GenreService
import unnamed.HomeData
import unnamed.PrefsRepository
import com.fennenex.cifraclub.home.domain.RegisterPromotionalEmailUseCase
import unnamed.AppPreferences
import kotlinx.coroutines.launch
import java.util.Locale

class HomeViewModel(
    private val homeRepository: GenreService,
    private val genreRepository: PrefsRepository,
    private val registerPromotionalEmailUseCase: RegisterPromotionalEmailUseCase,
    private val blackFridayHeaderVisibilityUseCase: BlackFridayHeaderVisibility,
    private val blackFridayPhaseUseCase: BlackFridayPhaseUseCase,
    private val blackFridaySharedPreferences: AppPreferences,
) : ViewModel() {
    val maxVisibleCount = 10

    private val defaultVisibleCount: Int = 5

    /**
     * This starts in the repository's order and is replaced by selectGenre with a list sorted
     * around the chosen genre.
     */
    private var genres = genreRepository.getGenres()

    var selectedGenre = Genre.default()
        private set

    var isHeaderVisible = true

    var isErrorVisible = true

    private val mutableHomeLiveData = MutableLiveData<Result<HomeData>>()
    val homeLiveData: LiveData<Result<HomeData>> = mutableHomeLiveData

    private val mutableBlackFridayLiveData = MutableLiveData<BlackFridayState>()
    val blackFridayLiveData: LiveData<BlackFridayState> = mutableBlackFridayLiveData

    val defaultVisibleCountValue: Int
        get() = defaultVisibleCount

    /**
     * Yields -1 if selectedGenre is absent from genres.
     */
    val selectedGenreIndex: Int
        get() = genres.indexOf(selectedGenre)

    /**
     * Only persists the flag; blackFridayLiveData keeps its last posted state.
     */
    fun setBlackFridayDismissed(dismissed: Boolean) {
        blackFridaySharedPreferences.setBlackFridayDismissed(dismissed)
    }

    suspend fun registerPromotionalEmail(email: String): Result<Unit> {
        return registerPromotionalEmailUseCase.execute(email)
    }

    private suspend fun fetchBlackFridayHeaderVisibility(): Boolean {
        return blackFridayHeaderVisibilityUseCase.execute(Unit)
    }

    private suspend fun loadBlackFridayPhase(): BlackFridayPhase {
        return blackFridayPhaseUseCase.execute(Unit)
    }

    fun loadHomeData() {
        // Runs off the main dispatcher, so results are delivered with postValue.
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {
            val result = homeRepository.fetchGenre(
                genreSlug = selectedGenre.item.slug,
                lang = if (Locale.getDefault().language == "es") "es" else null,
            )
            mutableHomeLiveData.postValue(result)
            // Any non-Success result marks the error as visible.
            isErrorVisible = result !is Result.Success

            // A null genre name is tracked as an empty string.
            AnalyticsTracker.trackHomeGenreChanged(selectedGenre.item.name.orEmpty())
        }
    }

    fun selectGenre(genre: Genre) {
        selectedGenre = genre
        genres = genreRepository.sortGenres(selectedGenre = genre)
    }

    init {
        // Because this is declared after all properties, the LiveData exists before this coroutine
        // posts. The phase is loaded first, then the header flag, one after the other.
        viewModelScope.launch {
            val phase = loadBlackFridayPhase()
            val isDismissed = fetchBlackFridayHeaderVisibility()
            // The boolean from the visibility use case is stored as headerDismissed.
            mutableBlackFridayLiveData.postValue(
                BlackFridayState(
                    phase = phase,
                    headerDismissed = isDismissed,
                ),
            )
        }
    }
}
