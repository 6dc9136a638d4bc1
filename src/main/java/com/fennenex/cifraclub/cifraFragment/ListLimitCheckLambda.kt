/*
 * Routes the result of a list-limit check. A reached LISTS limit shows the limit dialog and leaves
 * the sheet open; anything else closes the sheet and opens list creation.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.LimitState
import unnamed.ListLimitType
import unnamed.PageStackBottomSheet

internal class ListLimitCheckLambda(
    private val fragment: CifraFragment,
    private val dialog: PageStackBottomSheet
) : (Boolean, LimitState) -> Unit {
    override fun invoke(isNetworkAvailable: Boolean, listLimit: LimitState) {
        if (listLimit == LimitState.REACHED) {
            fragment.showLimitDialog(
                ListLimitType.LISTS,
                isNetworkAvailable
            )
        } else {
            dialog.dismiss()
            fragment.showCreateListDialog()
        }
    }
}
