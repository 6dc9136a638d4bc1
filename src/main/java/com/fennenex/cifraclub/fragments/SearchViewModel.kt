/*
 * Gives the search screen its data through callbacks or direct returns: ACR data, banner keywords,
 * the cifra history list and typed preference values. Work launched here runs in viewModelScope
 * and is cancelled when the ViewModel is cleared. Banner keywords are the exception, fetched with
 * runBlocking on the caller's thread.
 */
package com.fennenex.cifraclub.fragments

import androidx.compose.runtime.internal.StabilityInferred
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.DispatcherProvider
import unnamed.GetAcrDataUseCase
import unnamed.GetBannerKeywordsUseCase
import unnamed.HistoryManager
import unnamed.PreferencesRepository

@StabilityInferred(parameters = 0)
class SearchViewModel(
    private val getBannerKeywordsUseCase: GetBannerKeywordsUseCase,
    private val getAcrDataUseCase: GetAcrDataUseCase,
    private var preferencesUtil: PreferencesRepository,
) : ViewModel() {
    /**
     * Runs on viewModelScope's default dispatcher, the main thread, so onResult is called there.
     */
    fun getAcrData(onResult: (data: Map<String, String>) -> Unit) {
        viewModelScope.launch {
            onResult(getAcrDataUseCase.execute(Unit))
        }
    }
    /**
     * Blocks the calling thread until the use case returns and hands back its result.
     */
    fun getBannerKeywords() = runBlocking {
        getBannerKeywordsUseCase.execute(null)
    }

    /**
     * History loads on the tertiary dispatcher, and each result is relaunched on schedulerSource
     * so onResult runs there rather than on the loading thread.
     */
    fun getHistoryList(onResult: (historyList: ArrayList<CifraApiV2Entity>) -> Unit) {
        viewModelScope.launch(DispatcherProvider.tertiaryDispatcher) {
            HistoryManager.loadHistory {
                viewModelScope.launch(DispatcherProvider.schedulerSource) { onResult(it) }
            }
        }
    }
    // Preferences
    suspend fun <T> getPreferences(key: Preferences.Key<T>, defaultValue: T) =
        preferencesUtil.getPreferences(key, defaultValue)

    /**
     * Returns at once without waiting for the write, so a getPreferences call made right after may
     * still see the old value.
     */
    fun <T> putPreferences(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch {
            preferencesUtil.putPreferences(key, value)
        }
    }
}
