/*
 * Carries artist and song identifiers, a TextInstrument filter and a target list id, with a
 * shorter alias for the type.
 */
package unnamed

typealias DownloadAndSaveParams = DownloadAndSaveCifraIntoListUseCaseParams

data class DownloadAndSaveCifraIntoListUseCaseParams(
    val artistDns: String, val songDns: String,
    val filter: TextInstrument, val listId: Long
)
