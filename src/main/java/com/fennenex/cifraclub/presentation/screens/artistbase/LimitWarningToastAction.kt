/*
 * Builds a LimitWarningToast from the limit type and subscription flag and shows it on the
 * activity's fragment manager under the tag "LimitWarningToast".
 */
package com.fennenex.cifraclub.presentation.screens.artistbase

import unnamed.ListLimitType
import unnamed.LimitWarningToast
import unnamed.showIfAbsent

class LimitWarningToastAction(private val activity: ArtistActivity) : (ListLimitType, Boolean) -> Unit {

    override fun invoke(limitType: ListLimitType, isSubscribed: Boolean) {
        val toast = LimitWarningToast.newInstance(limitType, isSubscribed)
        toast.showIfAbsent(activity.supportFragmentManager, "LimitWarningToast")
    }

}
