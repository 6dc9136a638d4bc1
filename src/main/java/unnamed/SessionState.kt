package unnamed

import android.os.SystemClock

/**
 * Whether a screen opens in a new session (the first one, or the first after SESSION_GAP_MILLIS
 * without any) or in the ongoing one; value is the name analytics reports.
 */
enum class SessionState(val value: String) {
    NEW("new_session"), ONGOING("ongoing_session");

    companion object {
        const val SESSION_GAP_MILLIS = 30 * 60 * 1000L
        private var lastSeen: Long? = null

        fun current(): SessionState {
            val now = SystemClock.elapsedRealtime()
            val last = lastSeen
            lastSeen = now
            return if (last == null || now - last >= SESSION_GAP_MILLIS) NEW else ONGOING
        }
    }
}
