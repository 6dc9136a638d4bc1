/*
 * Carries artist, instrument filter and song details; video id and API url optional.
 */
package unnamed

data class OpenCifra(
    val artistDns : String,
    val filter : TextInstrument,
    val songUrl : String?,
    val songName : String?,
    val artistName : String?,
    val youtubeId: String? = null,
    val urlApi : String? = null
)
