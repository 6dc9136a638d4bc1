/*
 * Holds route patterns for artist screens, each object pairing a placeholder pattern with a
 * builder that fills it in.
 */
package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed class NavRoute3(val route: String) {

    object ArtistAlbumsRoute : NavRoute3("artist/albums/?artistName={artistName}") {
        /**
         * Form-encodes the name in UTF-8 so characters such as & or = stay inside the query value.
         */
        fun withArtistName(artistName: String): String =
            "artist/albums/?artistName=${URLEncoder.encode(artistName, StandardCharsets.UTF_8.name())}"
    }

    object ArtistAlbumRoute : NavRoute3("artist/album/{artistDns}/{albumDns}") {
        fun withDns(artistDns: String, albumDns: String): String =
            "artist/album/${artistDns}/${albumDns}"
    }
}
