/*
 * Reacts to dialog actions collected from a flow for the given fragment. A login-request action
 * shows a prompt dialog whose confirmation opens login, an open action goes straight to login, and
 * any other action is ignored.
 */
package com.fennenex.cifraclub.cifraFragment

import com.fennenex.cifraclub.CifraClubApp
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DialogActionType
import unnamed.LoginPromptDialog

class ActionEventCollector(private val fragment: CifraFragment) : FlowCollector<DialogActionType> {

    override suspend fun emit(value: DialogActionType) {
        when (value) {
            DialogActionType.AskForLoginDialogAction -> {
                LoginPromptDialog.FACTORY.create {
                    CifraClubApp.showLogin(fragment.requiredActivity)
                }.show(fragment.childFragmentManager, "AskForLoginDialog")
            }
            DialogActionType.OpenCCIDAction -> {
                CifraClubApp.showLogin(fragment.requiredActivity)
            }
            else -> Unit
        }
    }
}
