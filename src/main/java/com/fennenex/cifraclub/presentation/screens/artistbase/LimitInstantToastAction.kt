package com.fennenex.cifraclub.presentation.screens.artistbase

import unnamed.LimitInstantToast
import unnamed.ListLimitType
import unnamed.showIfAbsent

class LimitInstantToastAction(private val activity: ArtistActivity) : (ListLimitType, Boolean) -> Unit {

    override fun invoke(limitType: ListLimitType, isSubscribed: Boolean) {
        val toast = LimitInstantToast.create(limitType, isSubscribed)
        // This tag differs from the warning toast's, so the fragment manager tracks each toast on
        // its own.
        toast.showIfAbsent(activity.supportFragmentManager, "LimitInstantReachedToast")
    }

}
