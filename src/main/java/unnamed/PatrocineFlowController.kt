/*
 * Coordinates the dialogs of a subscription linking flow. The controller owns one instance of each
 * dialog and shows them through a FragmentManager. startPatrocine reads the current subscription
 * and validates it through SubscriptionManager. Based on the response, it shows the thanks dialog,
 * shows the unlink confirmation, or closes everything. dismissAll and refresh touch only dialogs
 * that are currently added, so either can be called when nothing is shown.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.LinkedAccount
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineApiResponse
import com.fennenex.cifraclubpatrocine.Backend.API.Objs.PatrocineType

class PatrocineFlowController {

    /**
     * These dialogs are created once per controller and reused by every show call. Their isAdded
     * state is what dismissAll and refresh check.
     */
    val thanksLoginDialog = LoginThanksDialog()
    val thanksDialog = ThanksDialog()
    val unlinkDialog = UnlinkAccountDialog()
    val patrocineFinishedDialog = SubscriptionDialog()
    val patrocineDialog = ConfirmationDialogFragment()
    private var callbacks = ArrayList<DismissListener>()

    interface DismissListener {
        fun run()
    }

    /**
     * Each dialog is dismissed only if it is added, so with none shown this does nothing.
     * dismissAllowingStateLoss lets it run even after the activity has saved its state.
     */
    fun dismissAll() {
        if (thanksLoginDialog.isAdded)
            thanksLoginDialog.dismissAllowingStateLoss()
        if (thanksDialog.isAdded)
            thanksDialog.dismissAllowingStateLoss()
        if (patrocineFinishedDialog.isAdded)
            patrocineFinishedDialog.dismissAllowingStateLoss()
        if (patrocineDialog.isAdded)
            patrocineDialog.dismissAllowingStateLoss()
        if (unlinkDialog.isAdded)
            unlinkDialog.dismissAllowingStateLoss()
    }

    /**
     * Applies if current state was refreshed.
     */
    fun refresh() {

        // Listeners run first, in list order, before any loading indicator is stopped.
        callbacks.forEach {
            it.run()
        }

        // A dialog that is not added is skipped, so refresh never calls into a dialog that is not
        // showing.
        if (patrocineFinishedDialog.isAdded) {
            patrocineFinishedDialog.stopLoading()
        }

        if (thanksLoginDialog.isAdded) {
            thanksLoginDialog.hideLoginLoading()
        }

        if (unlinkDialog.isAdded) {
            unlinkDialog.hideLoading()
        }
    }

    /**
     * Starts Patrocine flow.
     */
    fun startPatrocine(activity: Activity, patrocineType: PatrocineType) {
        // A null subscription skips validation and falls through to the dismissAll in the run
        // block.
        val subscription = SubscriptionManager.getInstance().currentSubscription()
        subscription?.let { subscribe ->
            val pResponse = SubscriptionManager.getInstance().validateOnApi(patrocineType, subscribe, false)

            // For example, SUCCESS and SUCCESS_NO_CONTENT both show the new-thanks dialog,
            // ALREADY_LINKED shows the unlink popup, and any other value closes every dialog.
            when (pResponse.patrocineApiResponse) {
                PatrocineApiResponse.SUCCESS, PatrocineApiResponse.SUCCESS_NO_CONTENT -> {
                    // The activity must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    showNewThanks((activity as FragmentActivity).supportFragmentManager, object: DismissCallback {
                        // The dismissed flag is ignored here. The registered state is set to true
                        // before the dialogs close and the activity finishes.
                        override fun onDismiss(dismissed: Boolean) {
                            SubscriptionManager.getInstance().updateRegisteredState(true)
                            dismissAll()
                            activity.finish()
                        }
                    })
                }
                PatrocineApiResponse.ALREADY_LINKED -> {

                    // An ALREADY_LINKED response must carry a linkedAccount, or the !! throws.
                    showUnlinkPopup(
                        fragmentManager = (activity as FragmentActivity).supportFragmentManager,
                        linkedAccount = pResponse.linkedAccount!!,
                        subscription = subscribe,
                        type = patrocineType,
                        callBack = object : DismissCallback {
                            override fun onDismiss(dismissed: Boolean) {
                                // Dialogs close only when dismissed is true; a false value leaves
                                // them open.
                                if (dismissed) {
                                    dismissAll()
                                }
                            }
                        }
                    )
                }
                else -> {
                    dismissAll()
                }
            }

        } ?: run {
            dismissAll()
        }
    }

    /**
     * Shows a Thanks popups for success membership.
     */
    fun showNewThanks(fragmentManager: FragmentManager, callBack: DismissCallback?) {

        // showNewThanks and showThanks share thanksDialog. They differ only in this flag and in
        // the tag used to add it.
        thanksDialog.setNewThanks(true)

        callBack?.let {
            thanksDialog.setCallBack(it)
        }

        // commitAllowingStateLoss lets the add proceed after the state is saved, though the dialog
        // may then be missing when the state is restored.
        fragmentManager.beginTransaction().run {
            add(thanksDialog, FragmentTag.NEW_THANKS.name)
            commitAllowingStateLoss()
        }
    }

    /**
     * Shows the Patrocine finished popup, replacing any one already shown.
     */
    fun showPatrocineFinished(fragmentManager: FragmentManager) {
        // An existing fragment with this tag is removed before a fresh one is added under the same
        // tag. Both transactions use commit(), which throws if called after the state is saved.
        val tag = FragmentTag.PATROCINE_FINISHED
        val fragment = fragmentManager.findFragmentByTag(tag.name)
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }

        // A new dialog is created on each call, separate from patrocineFinishedDialog, so refresh
        // and dismissAll never reach it.
        val dialog = RenewPopupDialog()
        fragmentManager.beginTransaction().add(dialog, tag.name).commit()
    }

    /**
     * Shows a Thanks popups for success membership.
     */
    fun showThanksLogin(fragmentManager: FragmentManager, callBack: DismissCallback?) {

        // This dialog takes its callback through setDismissCallback, where the others use
        // setCallBack. A null callback skips the call.
        callBack?.let {
            thanksLoginDialog.setDismissCallback(it)
        }

        fragmentManager.beginTransaction().run {
            add(thanksLoginDialog, FragmentTag.THANKS_LOGIN.name)
            commitAllowingStateLoss()
        }
    }

    /**
     * Shows a Thanks popups for success membership.
     */
    fun showThanks(fragmentManager: FragmentManager, callBack: DismissCallback?) {

        thanksDialog.setNewThanks(false)

        callBack?.let {
            thanksDialog.setCallBack(it)
        }

        fragmentManager.beginTransaction().run {
            add(thanksDialog, FragmentTag.THANKS.name)
            commitAllowingStateLoss()
        }
    }

    /**
     * Shows dialog to confirm the account switching from the old account to the new one.
     *
     * @param linkedAccount An object that characterizes the old and new account in question.
     * @param subscription the subscription to call APIs with.
     * @param callBack the callback set on the unlink dialog.
     */
    fun showUnlinkPopup(fragmentManager: FragmentManager, linkedAccount: LinkedAccount, type: PatrocineType, subscription: Subscription, callBack: DismissCallback?) {
        // Both accounts must be non-null. Otherwise no dialog is shown, and an exception is logged
        // along with a general error toast.
        if(linkedAccount.oldAccount != null && linkedAccount.newAccount != null) {
            unlinkDialog.setData( linkedAccount.oldAccount!!.name,
                                  linkedAccount.oldAccount!!.email,
                                  linkedAccount.newAccount!!.name,
                                  linkedAccount.newAccount!!.email,
                                  type,
                                  subscription)

            callBack?.let {
                unlinkDialog.setCallBack(it)
            }

            // The tag is a literal rather than a FragmentTag name.
            unlinkDialog.show(fragmentManager, "UNLINK_LOGIN")
        } else {
            // If appContext is null, nothing is logged or shown.
            SubscriptionManager2.appContext?.let {
                Logger3.getInstance().log(Exception("linkedAccount null values on showUnlinkPopup"))
                ToastHelper.showToast(
                    ErrorMessages.getMessageForErrorCode(ErrorMessages.ErrorCode.GENERAL, SubscriptionManager2.appContext), it)
            }
        }
    }
}
