package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fennenex.cifraclub.R

/**
 * Shown when a free user has used this month's song recognitions: the offer to become a sponsor
 * (the app's own offer screen) or close.
 */
class ACRProDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.acr_popup_title_patrocine)
            .setPositiveButton(R.string.acr_be_sponsor) { _, _ ->
                InterstitialLauncher(requireContext(), this, InterstitialLauncher.Type.BANNER_INTERSTITIAL, AnalyticsEvent.ACR_POPUP).show()
            }
            .setNegativeButton(R.string.close, null)
            .create()
}
