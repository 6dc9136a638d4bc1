/*
 * Builds a LimitInstantReachedToast for the given limit type and subscription flag. It shows the
 * toast on the activity's fragment manager under the fixed tag "LimitInstantReachedToast".
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast
import unnamed.ListLimitType
import unnamed.showIfAbsent

class LimitInstantToastAction(private val activity: ArtistActivity) : (ListLimitType, Boolean) -> Unit {

    override fun invoke(limitType: ListLimitType, isSubscribed: Boolean) {
        val toast = LimitInstantReachedToast.newInstance(limitType, isSubscribed)
        toast.showIfAbsent(activity.supportFragmentManager, "LimitInstantReachedToast")
    }

}
