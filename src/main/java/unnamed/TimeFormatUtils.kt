package unnamed

/** Durations as the players show them: minutes and two-digit seconds, such as 4:12. */
object TimeFormatUtils {
    fun getDurationStringFromMilliseconds(milliseconds: Int): String {
        val seconds = milliseconds / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
