/*
 * A dialog fragment with monthly and yearly subscription buttons, a YouTube join link and a close
 * button. onCreateDialog inflates the layout, binds the views and wires the click handlers. show
 * returns early if a dialog exists and is showing or its activity is gone or finishing. Otherwise
 * it runs the pending transaction before sizing and styling the window. Month and year taps start
 * a loading animation and open BillingActivity with the active subscription. stopLoading ends both
 * animations.
 */
package unnamed

import com.fennenex.cifraclub.R
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fennenex.cifraclubpatrocine.Activities.BillingActivity
import com.fennenex.cifraclubpatrocine.CustomViews.PatrocineCustomGroup

class SubscriptionDialog : BaseDialogFragment() {

    /**
     * These lateinit fields are set only in onCreateDialog, so calling stopLoading before then
     * throws.
     */
    lateinit var patrocineGroup: PatrocineCustomGroup
    lateinit var youtube: TextView
    lateinit var close: TextView
    @JvmField
    var dialog: Dialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        // Inflated with a null parent because the dialog builder supplies the window.
        val dialogView = inflater.inflate(R.layout.subscription_dialog, null)
        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)

        builder.setView(dialogView)

        // The !! makes a missing view id fail here rather than later on a click.
        patrocineGroup = dialogView.findViewById(R.id.patrocine_group)!!
        youtube = dialogView.findViewById(R.id.youtube)!!
        close = dialogView.findViewById(R.id.close)!!
        patrocineGroup = dialogView.findViewById(R.id.patrocine_group)!!
        patrocineGroup.monthButton.setOnClickListener { onMonthClick(it) }
        patrocineGroup.yearButton.setOnClickListener { onYearClick(it) }
        youtube.setOnClickListener { onSubscribeClick(it) }
        close.setOnClickListener { onCloseClick(it) }

        val alertDialog = builder.create()
        dialog = alertDialog
        return alertDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // requireActivity throws if the fragment isn't attached, so show must be called while
        // attached.
        val activity = requireActivity()
        val currentDialog = getDialog()
        if (currentDialog != null && (currentDialog.isShowing || this.activity == null || activity.isFinishing)) return

        super.show(manager, tag)
        // Runs the transaction committed by super.show right away, so the dialog is created before
        // getDialog() is read below.
        fragmentManagerExecute(manager)
        val window = getDialog()?.window
        if (window != null) {
            // Keep the activity's system UI visibility on the dialog window
            window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility
            // Clearing FLAG_NOT_FOCUSABLE lets the dialog window take focus and input.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            // Large screens get the fixed dialogWidth and all others span the full width. The
            // height always wraps the content.
            if (resources.getBoolean(R.bool.isLargeScreen)) {
                window.setLayout(resources.getDimensionPixelSize(R.dimen.dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility
            // A transparent window background leaves only the layout's own background visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun fragmentManagerExecute(manager: FragmentManager) {
        manager.executePendingTransactions()
    }

    private fun onMonthClick(view: View) {
        // If activeMonthlySubscription is null, no billing screen opens and the animation runs
        // until stopLoading.
        patrocineGroup.monthButton.setLoadAnimation(true)
        SubscriptionManager2.instance.activeMonthlySubscription?.let {
            openBilling(it)
        }
    }

    private fun onYearClick(view: View) {
        patrocineGroup.yearButton.setLoadAnimation(true)
        SubscriptionManager2.instance.activeYearlySubscription?.let {
            openBilling(it)
        }
    }

    private fun onSubscribeClick(view: View) {
        // activity is null when the fragment is detached, and then the tap does nothing.
        activity?.let {
            SubscriptionManager2.instance.openYoutubeJoin(it)
        }
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    fun openBilling(patrocineSubscription: Parcelable) {
        val intent = Intent(activity, BillingActivity::class.java)
        // The subscription goes as a Parcelable extra under the key patrocine_subscription.
        intent.putExtra("patrocine_subscription", patrocineSubscription)
        startActivity(intent)
    }

    fun stopLoading() {
        patrocineGroup.yearButton.setLoadAnimation(false)
        patrocineGroup.monthButton.setLoadAnimation(false)
    }
}
