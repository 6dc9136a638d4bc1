/*
 * Converts a song and its versions into a SongModel, mapping each version too.
 */
package unnamed

internal fun SongWithVersions.toModel() = SongModel(
	song = song(),
	artist = artist(),
	artistSlug = artistSlug(),
	versions = versions().map { it.toModel() }
)
