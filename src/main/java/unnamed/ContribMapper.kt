/*
 * Maps a Contrib onto the nested ValidateContribDto shape of artist, song and version, defaulting
 * any missing id to 0L and a missing type to 1.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib

fun Contrib.toDomainModel(): ValidateContribDto {
    return ValidateContribDto(
        artist = ValidateArtistDto(
            id = artistId ?: 0L,
            name = artistName,
        ),
        code = fontId,
        song = ValidateSongDto(
            author = authors,
            id = songId ?: 0L,
            name = songName,
            version = ValidateVersionDto(
                capo = capo,
                content = content,
                id = versionId ?: 0L,
                key = key,
                name = versionName,
                tuning = tuning
            ),
        ),
        type = type ?: 1,
        meta = if (fontSize == null && screen == null && width == null) {
            // meta is null only when fontSize, screen and width are all null. If any one of them
            // is set, all three are sent, and the unset ones stay null.
            null
        } else {
            ContribOptionsDto(
                fontSize = fontSize,
                screen = screen,
                width = width,
            )
        }
    )
}
