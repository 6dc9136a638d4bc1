package unnamed

enum class EventType {
    MOBILE_APP_INSTALL,

    CUSTOM,

    OTHER;

    companion object {

        /** Maps a raw event name to its type; unknown names map to [OTHER]. */
        fun fromRawValue(rawValue: String): EventType {
            // Raw name CUSTOM_APP_EVENTS maps to CUSTOM; matching is exact and case-sensitive.
            return when (rawValue) {
                "MOBILE_APP_INSTALL" -> MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> CUSTOM
                else -> OTHER
            }
        }
    }
}
