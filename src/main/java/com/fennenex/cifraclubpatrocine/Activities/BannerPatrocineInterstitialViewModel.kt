/*
 * Wraps a synchronous app-signature check and an interstitial post that runs in a coroutine, so
 * callers get nothing back from either post.
 */
package com.fennenex.cifraclubpatrocine.Activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AppSignatureChecker
import unnamed.InterstitialPoster

class BannerPatrocineInterstitialViewModel(
    private val validateAppSignatureUseCase: AppSignatureChecker,
    private val sendBannerPromotionalInformationUseCase: InterstitialPoster
): ViewModel() {

    fun isAppSignatureValid(): Boolean {
        return validateAppSignatureUseCase.isSignatureValid
    }

    fun sendPromotionalInformation() {
        // The coroutine belongs to viewModelScope, whose lifetime ends when the ViewModel is
        // cleared.
        viewModelScope.launch {
            sendBannerPromotionalInformationUseCase.postInterstitial()
        }
    }

}
