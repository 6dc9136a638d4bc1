package unnamed

import android.os.SystemClock

/** Times auto-scroll runs: each stop hands the run's length, in milliseconds, to the tick listener. */
class AutoScroller(val mode: Mode) {
    enum class Mode { AUTO_SCROLL }

    private var onTick: ((Long) -> Unit)? = null
    private var startedAt = SystemClock.elapsedRealtime()

    fun setOnTick(onTick: (Long) -> Unit) {
        this.onTick = onTick
    }

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        val now = SystemClock.elapsedRealtime()
        onTick?.invoke(now - startedAt)
        startedAt = now
    }
}
