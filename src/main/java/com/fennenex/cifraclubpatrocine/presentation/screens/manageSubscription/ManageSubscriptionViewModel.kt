/*
 * Holds the banner state for the manage-subscription screen: init asks SubscriptionManager whether
 * the active subscription is purchased and stores the answer as a status, then picks an icon and a
 * text resource from the subscription id. Both writes use update with copy, so each changes only
 * its own fields whatever order the purchase callback runs in.
 */
package com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription

import androidx.lifecycle.ViewModel
import com.fennenex.cifraclub.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.BannerState
import unnamed.BannerStatus
import unnamed.SubscriptionConfig
import unnamed.SubscriptionManager

class ManageSubscriptionViewModel(private val subscriptionManager: SubscriptionManager) :
    ViewModel() {

    private val mutableState: MutableStateFlow<BannerState> = MutableStateFlow(BannerState())
    val state: StateFlow<BannerState> = mutableState

    init {
        // With no active subscription the check runs on an empty id; true gives ACTIVE, false
        // gives CANCEL and anything else clears the status.
        subscriptionManager.checkPurchased(getSubscriptionId() ?: "") { isActive ->
            mutableState.update {
                it.copy(
                    status = when (isActive) {
                        true -> BannerStatus.ACTIVE
                        false -> BannerStatus.CANCEL
                        else -> null
                    }
                )
            }
        }

        val iconId = when (getSubscriptionId()) {
            SubscriptionConfig.academyYearlyId -> {
                R.drawable.ic_academy_subscription
            }
            else -> {
                R.drawable.ic_subscription
            }
        }

        // For example, the academy yearly id gets the academy icon and the yearly text, while an
        // unknown id gets the generic icon and textId 0.
        val textId = when (getSubscriptionId()) {
            SubscriptionConfig.monthlyId -> {
                R.string.monthly_subscription_text
            }
            SubscriptionConfig.yearlyId,
            SubscriptionConfig.academyYearlyId -> {
                R.string.yearly_subscription_text
            }
            else -> {
                0
            }
        }

        mutableState.update {
            it.copy(
                iconId = iconId,
                textId = textId
            )
        }
    }

    fun getSubscriptionId() = subscriptionManager.activeSubscription?.id

    fun isSamePackage(packageName: String, tunerPackageName: String): Boolean = packageName == tunerPackageName
}
