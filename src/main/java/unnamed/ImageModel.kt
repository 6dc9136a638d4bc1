package unnamed

/**
 * An artist's picture in three sizes and its colour.
 */
data class ImageModel(
    val smallImageUrl: String,
    val mediumImageUrl: String,
    val largeImageUrl: String,
    val color: String?
)
