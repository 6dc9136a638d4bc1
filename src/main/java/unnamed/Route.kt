/*
 * Defines navigation routes: each object keeps a pattern with placeholders in route, and its
 * buildPath fills those positions with the given values exactly as passed.
 */
package unnamed

sealed class Route(val route: String) {
    object SaveSongIntoListRoute :
        Route("/savesongintolist/{artistDns}/{songDns}/{filter}") {
        fun buildPath(
            artistDns: String,
            songDns: String,
            filter: String,
        ): String = "/savesongintolist/$artistDns/$songDns/$filter"
    }

    object NewListRoute :
        Route("/newlist?artistDns={artistDns}&songDns={songDns}&filter={filter}") {
        fun buildPath(
            artistDns: String,
            songDns: String,
            filter: String,
        ): String = "/newlist?artistDns=$artistDns&songDns=$songDns&filter=$filter"
    }

    /**
     * This route takes no arguments, so buildPath returns the pattern unchanged.
     */
    object AskForLoginRoute :
        Route("/askforlogin") {
        fun buildPath(): String = "/askforlogin"
    }

    companion object
}
