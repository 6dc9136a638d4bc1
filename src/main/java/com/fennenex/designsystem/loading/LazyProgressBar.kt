/*
 * Progress indicator that, by default, becomes visible only after a delay, so short loads that
 * call hideView first never show it. showView starts a coroutine that waits minTimeToShow
 * milliseconds and then switches to the main thread to show the bar. hideView cancels that pending
 * job and hides the bar at once.
 */
package com.fennenex.designsystem.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.LazyProgressBarBinding

class LazyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Delay in milliseconds before the bar appears when shouldLazyLoad is true.
     */
    var minTimeToShow = 1000L

    var shouldLazyLoad = true

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var binding = LazyProgressBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var job: Job? = null

    fun hideView() {
        if (shouldLazyLoad) {
            job?.cancel()
        }
        binding.progressBar.isGone = true
    }

    fun showView() {
        if (shouldLazyLoad) {
            // Cancelling first means repeated calls restart the wait instead of stacking jobs.
            job?.cancel()
            job = scope.launch(Dispatchers.IO) {
                delay(minTimeToShow)
                withContext(Dispatchers.Main) {
                    binding.progressBar.isVisible = true
                }
            }
        } else {
            binding.progressBar.isVisible = true
        }
    }

    fun setVisibility(isVisible: Boolean) {
        if (isVisible) showView() else hideView()
    }

    companion object
}
