package com.fennenex.cifraclub.feature.listslimit.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fennenex.cifraclub.R
import unnamed.BaseToastFragment
import unnamed.LimitType
import unnamed.SelectionListener
import unnamed.TimeSourceMarker
import unnamed.ToastButtonsBinding

/** Tells the user that the action just done reached a limit; free users can learn how to raise it. */
class LimitInstantReachedToast : BaseToastFragment() {

    companion object {
        fun newInstance(limitType: LimitType, isPro: Boolean) = LimitInstantReachedToast().apply {
            arguments = Bundle().apply {
                putSerializable("limit_type", limitType)
                putBoolean("is_pro_type", isPro)
            }
        }
    }

    private val viewModel by viewModels<LimitInstantReachedViewModel>()

    override var duration: Long? = 10000

    lateinit var eventsListener: TimeSourceMarker

    lateinit var logEventsListener: SelectionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        requireArguments().apply {
            viewModel.limitType = get("limit_type") as LimitType
            viewModel.pro = getBoolean("is_pro_type")
        }
        logEventsListener.onItemEnabledChanged(viewModel.limitType, viewModel.pro)
        toastBinding.toastText.text = viewModel.getReachedText(context)
        if (!viewModel.pro) {
            val binding = ToastButtonsBinding.inflate(LayoutInflater.from(context))
            binding.warningFree.setOnClickListener { lifecycleScope.launchWhenResumed { dismiss() } }
            binding.learnMore.text = getString(R.string.trialDaysWarning, viewModel.trialDaysCount)
            binding.learnMore.setOnClickListener { view ->
                eventsListener.onResult(view.context, viewModel.limitType)
                lifecycleScope.launchWhenResumed { dismiss() }
            }
            showContent(binding.root)
        }
        return toastBinding.root
    }
}
