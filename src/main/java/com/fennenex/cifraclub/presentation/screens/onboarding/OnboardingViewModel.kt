/*
 * Builds the ordered onboarding page list, leaving out PRO for registered users, and advances
 * through it one page per call. It also saves the first-time flag. prepareOptions must run before
 * showNextItem, or the lateinit iterator throws.
 */
package com.fennenex.cifraclub.presentation.screens.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.*

class OnboardingViewModel(private val subscriptionManager: SubscriptionManager, private val putPreferencesUseCase: PreferencesSaver) : ViewModel() {

    // This is the cursor over the pages not yet shown, and each prepareOptions call replaces it.
    private lateinit var iterator: Iterator<OnboardingPage>

    private val mutableState = MutableStateFlow(OnboardingUiState())
    val state: StateFlow<OnboardingUiState> = mutableState.asStateFlow()

    fun prepareOptions() {
        val list = if (subscriptionManager.isRegistered()) {
            OnboardingPage.values().filterNot { it == OnboardingPage.PRO }
        } else {
            OnboardingPage.values().toList()
        }

        // Skip the first item; the iterator yields the pages after it
        iterator = list
            .drop(1)
            .iterator()

        // The published list still includes the first page.
        mutableState.update {
            it.copy(onboardingPageList = list)
        }
    }

    fun showNextItem() {
        // With four pages the iterator yields three. Any later call leaves the state unchanged,
        // showing the last page.
        if (iterator.hasNext()) {
            mutableState.update { it.copy(onboardingPage = iterator.next()) }
        }
    }

    fun putFirstTimePref(isFirstTime: Boolean) {
        // The save runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            putPreferencesUseCase.savePreferences(
                PreferenceEntry(key = UserPreferenceKeys.firstTimeKey,
                    value = isFirstTime)
            )
        }
    }
}
