/*
 * Shows a dialog saying a list limit was reached, with buttons that depend on whether the user is
 * pro. newInstance packs the limit type and the pro flag into the fragment arguments. onCreateView
 * copies them into the view model, logs the event, and fills the title, body and badge from it.
 * Free users get a primary action that opens the limit screen plus a secondary cancel, while pro
 * users get only a cancel. Dismissals triggered by the primary and secondary buttons wait until
 * the fragment is resumed; the close button dismisses at once.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.feature.listslimit.components.LimitReachedViewModel

internal class LimitReachedDialogFragment : BaseDialogFragment() {

    /**
     * Owned by this fragment but built with the host activity's default factory, so it needs an
     * attached activity when first touched.
     */
    private val viewModel by viewModels<LimitReachedViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private lateinit var binding: DialogLimitReachedBinding
    private lateinit var requiredContext: Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requiredContext = requireContext()
        arguments?.let {
            // The cast throws if the key is absent or holds another type; newInstance stores it
            // with putSerializable.
            viewModel.limitType = it.get(ARG_LIMIT_TYPE) as LimitType
            viewModel.pro = it.getBoolean(ARG_IS_PRO_TYPE)
        }
        viewModel.logLimitReached()
        // True only for a non-tablet device in landscape; then the badge is hidden and its image
        // is never set.
        val isLandScapeTablet = (!requiredContext.isTablet() && requiredContext.isLandscape())
        binding = DialogLimitReachedBinding.inflate(LayoutInflater.from(context))
        binding.imgvAdBadge.setVisible(!isLandScapeTablet)
        if (!isLandScapeTablet) {
            binding.imgvAdBadge.setImageResource(viewModel.getProBadgeResId())
        }
        binding.tvDialogTitle.text = viewModel.buildLimitText(context)
        binding.tvDialogBody.text = viewModel.buildLimitSpannedText(context)
        binding.btnClose.setOnClickListener(::onCloseButtonClick)
        // Exactly one button row is inflated into the container, chosen by the pro flag read from
        // the arguments above.
        binding.flButtonsContainer.addView(if (viewModel.pro) createProButtonsView() else createFreeButtonsView())
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        setStyle(STYLE_NO_FRAME, R.style.LimitListAlertDialog)
        return binding.root
    }

    private fun onPrimaryActionClick(view: View) {
        viewModel.openLimitScreen(view.context)
        dismissAfterResume()
    }

    private fun onCancelClick(view: View) {
        dismissAfterResume()
    }

    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    /**
     * launchWhenResumed suspends until the lifecycle reaches RESUMED, so a click handled while the
     * fragment is not resumed dismisses only once it resumes.
     */
    private fun dismissAfterResume() {
        lifecycleScope.launchWhenResumed {
            dismiss()
        }
    }

    private fun createFreeButtonsView(): View {
        val binding = LimitFreeButtonsBinding.inflate(LayoutInflater.from(context))
        val primaryButton = binding.btnPrimaryAction
        // The trial day count is passed as the format argument of the call-to-action string.
        primaryButton.text = getString(R.string.limit_call_to_action_button, viewModel.trialDaysCount)
        primaryButton.setOnClickListener(::onPrimaryActionClick)
        val secondaryButton = binding.btnSecondaryAction
        secondaryButton.setOnClickListener(::onCancelClick)
        return binding.root
    }

    private fun createProButtonsView(): View {
        val binding = LimitProButtonsBinding.inflate(LayoutInflater.from(context))
        val cancelButton = binding.btnCancel
        cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object Factory {

        private const val ARG_LIMIT_TYPE = "limit_type"
        private const val ARG_IS_PRO_TYPE = "is_pro_type"

        /**
         * Both arguments set here are read back in onCreateView; the limit type goes in as a
         * Serializable to match the cast there.
         */
        fun newInstance(limitType: LimitType, isPro: Boolean): LimitReachedDialogFragment {
            return LimitReachedDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LIMIT_TYPE, limitType)
                    putBoolean(ARG_IS_PRO_TYPE, isPro)
                }
            }
        }
    }
}
