/*
 * Copies song settings into a post request, sending uuid as songbookId while every other field
 * keeps its name.
 */
package unnamed

fun SongSettings.toSongDto(): PostSongRequest =
    PostSongRequest(
        id = id,
        songId = songId,
        cifraId = cifraId,
        instrumentId = instrumentId,
        tone = tone,
        capo = capo,
        tuning = tuning,
        songbookId = uuid
    )
