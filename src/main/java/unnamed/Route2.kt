/*
 * Defines route patterns, and the artist-songs route can fill its pattern into a concrete path.
 */
package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed class Route2(val route: String) {

    object ArtistRoute : Route2("artist")

    object ArtistSongsRoute : Route2("artist/songs/{filter}?artistName={artistName}") {

        /**
         * Only artistName is URL-encoded, so a space in it becomes a plus sign, e.g. "Foo Bar"
         * gives artistName=Foo+Bar.
         */
        fun buildArtistSongsUrl(artistName: String, filter: String) =
            "artist/songs/$filter?artistName=${URLEncoder.encode(artistName, StandardCharsets.UTF_8.name())}"
    }
}
