/*
 * Shows a toast warning about a list limit. newInstance puts the limit type and pro flag into the
 * arguments, and onCreateView copies them into the view model, reports them to logEventsListener
 * and sets the warning text. Only non-pro users also get two buttons, and both dismiss once the
 * fragment is resumed, with learn-more first passing the limit type to eventsListener. Both
 * listeners are lateinit: logEventsListener must be set before the view is created, and
 * eventsListener before learn-more is tapped.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.feature.listslimit.components.LimitWarningViewModel

class LimitWarningToast : BaseToastFragment() {

    companion object {

        /**
         * The two keys must match the ones read back in onCreateView.
         */
        fun newInstance(limitType: LimitType, isPro: Boolean): LimitWarningToast {
            return LimitWarningToast().apply {
                arguments = Bundle().apply {
                    putSerializable("limit_type", limitType)
                    putBoolean("is_pro_type", isPro)
                }
            }
        }
    }

    private val viewModel by viewModels<LimitWarningViewModel>()

    override var duration: Long? = 10000

    lateinit var eventsListener: ScopedObserver

    lateinit var logEventsListener: SelectionListener

    fun onWarningFreeClick(view: View) {
        // launchWhenResumed suspends the dismissal while the fragment is below RESUMED and runs it
        // once resumed.
        lifecycleScope.launchWhenResumed {
            dismiss()
        }
    }

    fun onLearnMoreClick(view: View) {
        val limitType = viewModel.limitType
        eventsListener.onResult(view.context, limitType)
        lifecycleScope.launchWhenResumed {
            dismiss()
        }
    }

    private fun createWarningContent(): ConstraintLayout {
        val binding = ToastButtonsBinding.inflate(LayoutInflater.from(context))
        binding.warningFree.setOnClickListener(::onWarningFreeClick)
        // The trial day count from the view model is formatted into the string resource.
        binding.learnMore.text = getString(R.string.trialDaysWarning, viewModel.trialDaysCount)
        binding.learnMore.setOnClickListener(::onLearnMoreClick)
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.apply {
            // The cast throws if the argument is missing or not a LimitType. Null arguments leave
            // the view model's fields unchanged.
            viewModel.limitType = get("limit_type") as LimitType
            viewModel.pro = getBoolean("is_pro_type")
        }
        logEventsListener.onFirstChanged(viewModel.limitType, viewModel.pro)
        toastBinding.toastText.text = viewModel.getWarningText(context)
        // Pro users see only the text, with no buttons.
        if (!viewModel.pro) {
            showContent(createWarningContent())
        }
        return toastBinding.root
    }
}
