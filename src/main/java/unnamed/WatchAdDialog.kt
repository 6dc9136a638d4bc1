/*
 * Inflates a prompt with close, watch-ad and pro buttons and forwards each tap to an optional
 * Listener. Callers must set subscriptionManager before onResume; that check reports an unlock to
 * the listener whenever isRegistered() is true. The button fields are lateinit, so
 * startUnlockTimer and setWatchAdLoading throw if called before onCreateView. Each listener call
 * is skipped while no listener is set. The dismiss callback runs before the base dismissal.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.fennenex.cifraclub.R
import com.fennenex.designsystem.buttons.OutlineButton
import java.util.Timer
import java.util.TimerTask

open class WatchAdDialog : BaseInjectFragment() {

    interface Listener {
        fun onWatchAdClick()
        fun onAdUnlockChanged(isUnlocked: Boolean)
        fun onProClick()
    }

    companion object

    private lateinit var closeButton: AppCompatImageView
    private lateinit var watchAdButton: OutlineButton
    private lateinit var proButton: OutlineButton

    private var listener: Listener? = null
    private var onDismissCallback: (() -> Unit)? = null
    lateinit var subscriptionManager: SubscriptionManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.watch_ad_to_unlock_feature_dialog, container, false)

        closeButton = v.requireViewById<AppCompatImageView>(R.id.close_button)
        watchAdButton = v.requireViewById<OutlineButton>(R.id.watch_ad_button)
        proButton = v.requireViewById<OutlineButton>(R.id.pro_button)

        closeButton.setOnClickListener { onCloseClick(it) }
        watchAdButton.setOnClickListener { onWatchAdClick(it) }
        proButton.setOnClickListener { onProClick(it) }

        watchAdButton.setText(getString(R.string.watch_ad))
        proButton.setText(getString(R.string.become_pro))

        // Tapping outside the dialog cancels it.
        dialog?.setCanceledOnTouchOutside(true)

        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()

        if (subscriptionManager.isRegistered()) {
            listener?.onAdUnlockChanged(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The inflated view's parent is painted transparent, leaving only the layout's own
        // background visible.
        val dialog = view?.parent as View
        dialog.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Closing only reports the unlock as false; it does not dismiss the dialog itself.
     */
    private fun onCloseClick(view: View) = listener?.onAdUnlockChanged(false)

    private fun onWatchAdClick(view: View) = listener?.onWatchAdClick()

    private fun onProClick(view: View) = listener?.onProClick()

    /**
     * Disables the watch-ad button, then re-enables it after 2500 ms on the UI thread, through
     * AsyncTaskRunner's runOnUiThread. Each call starts its own Timer.
     */
    fun startUnlockTimer() {
        watchAdButton.isButtonEnabled = false
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling inside the single run stops this Timer's thread once its one task has
                // fired.
                timer.cancel()
                AsyncTaskRunner().runOnUiThread {
                    watchAdButton.isButtonEnabled = true
                }
            }
        }, 2500)
    }

    fun setAdListener(listener: Listener?) {
        this.listener = listener
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        this.onDismissCallback = callback
    }

    /**
     * While loading, the watch-ad button shows its loading state and the pro button is disabled;
     * passing false reverses both.
     */
    fun setWatchAdLoading(hide: Boolean) {
        watchAdButton.setLoadingStatus(hide)
        proButton.isButtonEnabled = !hide
    }
}
