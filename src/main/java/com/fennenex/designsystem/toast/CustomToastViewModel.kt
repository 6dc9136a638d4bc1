/*
 * Counts down a toast's display time so it can be paused and resumed. Each startTimer builds a new
 * timer whose ticks copy the remaining time into the model and whose finish runs finishCallback.
 * Set duration and finishCallback before the first startTimer; cancelTimer pauses it.
 */
package com.fennenex.designsystem.toast

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel

internal class CustomToastViewModel : ViewModel() {
    private var isFirstRun: Boolean = true
    var duration: Long? = null
    var finishCallback: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null
    private var millisUntilFinished: Long = 0

    // The first run uses the configured duration; later runs resume from the remaining time.
    fun startTimer() {
        val timerTime = when (isFirstRun) {
            true -> {
                isFirstRun = false
                // Without a configured duration the toast lasts 3500 ms.
                duration ?: 3500L
            }
            else -> millisUntilFinished
        }
        this.countDownTimer = ToastCountDownTimer(timerTime, this)
        countDownTimer?.start()
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }

    private class ToastCountDownTimer(
        timeToLiveMillis: Long,
        private val model: CustomToastViewModel,
    ) : CountDownTimer(timeToLiveMillis, 500) {
        override fun onFinish() {
            model.finishCallback?.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            // This is updated only every 500 ms, so a resume may start from somewhat more time
            // than was actually left.
            model.millisUntilFinished = millisUntilFinished
        }
    }

    companion object
}
