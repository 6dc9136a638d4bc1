/*
 * Sealed navigation routes; SongFilterRoute pairs a placeholder pattern with a builder that fills
 * it.
 */
package unnamed

sealed class NavRoute4(val route: String) {
    object SongFilterRoute : NavRoute4(
        route = "song/{songDns}/{filter}"
    ) {
        /**
         * Inserts values as given, so ("x", "rock") yields song/x/rock.
         */
        fun buildSongRoute(songDns: String, filter: String): String {
            return "song/$songDns/$filter"
        }
    }
}
