/*
 * Decides once, when the view model is created, whether the activity should prompt for an email.
 * When the awaited SubscriptionPromptCondition result is true, it sends NoMail and records the
 * prompt time in preferences.
 */
package com.fennenex.cifraclub.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.AppSharedPreferences
import unnamed.MailStatus
import unnamed.SubscriptionPromptCondition
import unnamed.await
import unnamed.tryOffer

@HiltViewModel
class NavigationViewModel @Inject constructor(
    private val showNoMailDialogUseCase: SubscriptionPromptCondition,
    private val appSharedPref: AppSharedPreferences,
) : ViewModel() {

    /**
     * Conflated, so only the latest value waits for a collector; as a channel-backed flow, each
     * value reaches one collector once and restarts do not replay it.
     */
    private val mailStatusState = Channel<MailStatus>(Channel.CONFLATED)
    val mailStatus = mailStatusState.receiveAsFlow()

    init {
        checkMailStatus()
    }

    private fun checkMailStatus() {
        viewModelScope.launch {
            if (showNoMailDialogUseCase.await()) {
                mailStatusState.tryOffer(MailStatus.NoMail)
                appSharedPref.saveLastMailPromptTime(System.currentTimeMillis())
            }
        }
    }
}
