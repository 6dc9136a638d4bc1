package unnamed

/**
 * One row of the top artists list: its artist (two side by side on a tablet) with their places in
 * the list, and whether the genre is shown under the name.
 */
data class ContentItem(
    var firstArtist: ArtistInfo? = null,
    var secondArtist: ArtistInfo? = null,
    var firstIndex: Int = 0,
    var secondIndex: Int = 0,
    var imageSelector: ImageSelector? = null,
    var displayGenre: Boolean = false,
) {
    /** The row's artists, by which two rows are the same row. */
    val artistInfo get() = firstArtist
    val headerInfo get() = secondArtist
    val firstImageUrl get() = imageSelector?.selectImage(firstArtist?.images)
    val secondImageUrl get() = imageSelector?.selectImage(secondArtist?.images)
    /** Places are shown from 1. */
    val firstTitle get() = (firstIndex + 1).toString()
    val secondTitle get() = (secondIndex + 1).toString()
}
