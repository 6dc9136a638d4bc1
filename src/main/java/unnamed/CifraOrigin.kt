/*
 * Names the places a song can be opened from, each with a string value; being Serializable lets a
 * value travel in serialized form.
 */
package unnamed

import java.io.Serializable

enum class CifraOrigin(val value: String) : Serializable {
    HOME_HIGHLIGHTS("HomeHighlights"),
    HOME_VIDEO_LESSON("HomeVideos"),
    HOME_TOP_CIFRAS("HomeTopSongs"),
    HOME_TOP_ARTISTS("HomeTopArtists"),
    TOP_CIFRAS_INTERNAL("TopSongsInternal"),
    TOP_ARTIST_INTERNAL("TopArtistInternal"),
    SEARCH("Search"),
    ACR("ACRCloud"),
    LEARN("Learn"),
    SONGBOOK("Songbook"),
    GENRES("Genres"),
    PUSH_NOTIFICATION("PushNotification"),
    /**
     * The string value here does not match the constant's name.
     */
    DEEP_LINKING("AppIndexing"),
    CIFRA("Cifra")
}
