package unnamed

import android.os.Bundle

/**
 * What the sheet screen was opened with (the extras CifraNavigator and the list screens set), and
 * which way the sheet is to be loaded.
 */
class CifraMetaData(extras: Bundle) {
    var artistUrl: String? = extras.getString("artistUrl")
    private var songUrl: String? = extras.getString("songUrl")
    private var versionUrl: String? = extras.getString("versionUrl")
    val cifraUrl: String = extras.getString("cifraUrl").orEmpty()
    val offlineId: Long = extras.getLong("songFromListId", -1L)
    val songListId: Long = extras.getLong("songListId", -1L)
    var songName: String? = extras.getString("songName")
    var artistName: String? = extras.getString("artistName")
    var artistImageUrl: String? = null
    val shouldAutoOpenVideo: Boolean = extras.getBoolean("autoplay", false)
    val isLoggedIn: Boolean get() = AppConfig.getInstance().isLoggedIn()
    val textInstrument: String = extras.getString("textInstrument") ?: TextInstrument.All.ALL.toString()
    private val specificVersion = extras.getBoolean("specificVersion", false)

    /** The version's path when one was given, else the song's slug. */
    val url: String? get() = if (isVersionUrl()) versionUrl else songUrl

    fun isVersionUrl() = !versionUrl.isNullOrEmpty()
    fun isOfflineRequest() = offlineId != -1L
    fun isCifraUrlRequest() = cifraUrl.isNotEmpty()
    fun isArtistAndSong() = !artistUrl.isNullOrEmpty() && !songUrl.isNullOrEmpty() && !specificVersion
    fun isArtistAndSongVersion() = !artistUrl.isNullOrEmpty() && !songUrl.isNullOrEmpty() && specificVersion

    /** Points at the sheet now shown, so that a reload opens this version, and takes its names for the header. */
    fun loadChordSheet(data: ChordSheetData) {
        songName = data.song.name
        artistName = data.song.artist.name
        artistImageUrl = data.song.artist.imageSmall ?: data.song.artist.imageLarge
        artistUrl = data.song.artist.url
        songUrl = data.song.url
        versionUrl = data.version.url
    }

    override fun toString() = "artist: $artistUrl song: $songUrl version: $versionUrl cifra: $cifraUrl offline: $offlineId list: $songListId"
}
