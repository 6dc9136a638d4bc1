/*
 * Handles a submitted list name by closing the dialog and creating the list with the current
 * cifra. Once that completes, it shows a confirmation message. The message's action checks the
 * list limit and may warn the user.
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.R
import unnamed.Analytics
import unnamed.CreateListDialogFragment
import unnamed.LimitState
import unnamed.ListLimitType
import unnamed.MessageDialog

internal class ListSelectionListener(
    private val dialog: CreateListDialogFragment,
    private val fragment: CifraFragment
) : CreateListDialogFragment.Listener {

    override fun onListNameSubmitted(listName: String) {
        dialog.dismiss()
        // This is force-unwrapped, so a name submitted while no cifra is loaded throws.
        val cifraUrl = fragment.getCurrentCifra()!!

        fragment.viewModel.cifraRouter.createListAndSave(listName, cifraUrl) {
            val msg = fragment.resources.getString(R.string.my_lists_added_song_to_list, listName)
            MessageDialog.newInstance(msg) {
                Analytics.trackListToastAction("overflow")

                // Check whether user is near limit of lists
                fragment.viewModel.getListLimitState { limit, state ->
                    when (state) {
                        // Near the limit a warning is shown, and at the limit an instant toast;
                        // other states show nothing.
                        LimitState.AT_WARNING -> fragment.showLimitWarning(
                            ListLimitType.LISTS,
                            limit
                        )
                        LimitState.REACHED -> fragment.showInstantLimitToast(
                            ListLimitType.LISTS,
                            limit
                        )
                        else -> {}
                    }
                }
            }.show(fragment.childFragmentManager, "OnCreateListToast")
        }

    }
}
