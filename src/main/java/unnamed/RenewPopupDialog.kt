/*
 * Shows an alert dialog that offers to renew the yearly subscription. Its year button opens the
 * billing screen with the active yearly subscription. The close button and cancelling the dialog
 * both log the same cancel analytics event. onCreateDialog inflates the layout and binds both
 * lateinit views, so it must run before either click handler.
 */
package unnamed

import com.fennenex.cifraclub.R
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fennenex.cifraclubpatrocine.Activities.BillingActivity
import com.fennenex.cifraclubpatrocine.CustomViews.PatrocineCustomGroup

class RenewPopupDialog : BaseDialogFragment() {
    private var alertDialog: Dialog? = null

    lateinit var close: TextView
    lateinit var patrocineGroup: PatrocineCustomGroup

    private fun onRenewClick(view: View) {
        patrocineGroup.yearButton.setLoadAnimation(true)
        // Without an active yearly subscription nothing further happens, and the dialog stays open
        // with the loading animation running.
        val activeSubscription = SubscriptionManager2.activeYearlySubscription ?: return

        openBillingActivity(activeSubscription)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        AnalyticsTracker.instance.logEvent("popup_subscription_renew_cancel", Bundle.EMPTY)

        dismiss()
    }

    /**
     * The extras carry the subscription, a flag marking the popup as the caller, and the
     * renew-popup purchase origin value.
     */
    fun openBillingActivity(patrocineSubscription: Parcelable) {
        val intent = Intent(activity, BillingActivity::class.java).apply {
            putExtra("patrocine_subscription", patrocineSubscription)
            putExtra("came_from_popup_key", true)
            putExtra("patrocine_purchase_origin", PurchaseOrigin.RENEW_POPUP.firebaseValue)
        }
        startActivity(intent)
    }

    /**
     * Handles cancelling by back press or an outside touch, which the close button's dismiss()
     * does not trigger.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        AnalyticsTracker.instance.logEvent("popup_subscription_renew_cancel", Bundle.EMPTY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mainView = activity!!.layoutInflater.inflate(R.layout.finished_dialog, null)

        val builder = AlertDialog.Builder(activity!!, R.style.alertTheme)
            .setView(mainView)

        mainView.apply {
            close = findViewById(R.id.close)!!
            patrocineGroup = findViewById(R.id.patrocine_group)!!
        }

        patrocineGroup.yearButton.setOnClickListener(::onRenewClick)
        close.setOnClickListener(::onCancelClick)

        val localAlertDialog = builder.create()

        alertDialog = localAlertDialog

        return localAlertDialog
    }
}
