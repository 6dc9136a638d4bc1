/*
 * Builds a song link once, at construction, and wraps it in a localized share message. The init
 * block joins a base address, a version path and a '#' fragment of options from getQueryParams. It
 * stores the result in cifraLink, which buildShareMessage reads.
 */
package unnamed

import android.content.Context
import com.fennenex.cifraclub.R

internal class SongShare(
    private val songName: String,
    private val artistName: String,
    private val versionReferenceUri: String,
    private val versionUrl: String,
    private val instrument: InstrumentType,
    private val leftHanded: Boolean,
    private val showTabs: Boolean
) {

    private var cifraLink: String

    init {
        val url = StringBuilder()
        url.append("https://www.songchords.example/".dropLast(1))

        // For other references, "/version/" collapses to "/" and a trailing slash is dropped
        // before ".html" is added: "/a/b/version/2/" becomes "/a/b/2.html".
        if (versionReferenceUri.equals("principal")) {
            url.append(versionUrl)
        } else {
            val tmpUrl2 = versionUrl.replace("/version/", "/")
            val tmpUrl: String
            val lastChar = tmpUrl2.last()
            if (lastChar == '/') {
                tmpUrl = tmpUrl2.dropLast(1)
            } else {
                url.append("/")
                tmpUrl = tmpUrl2
            }
            tmpUrl.plus(".html").also { url.append(it) }
        }

        val params = getQueryParams()
        // With no options, the link gets no fragment at all.
        if (params.isNotEmpty()) {
            url.append("#")
            url.append(params.joinToString("&"))
        }
        cifraLink = url.toString()
    }

    fun buildShareMessage(context: Context): String {
        return context.resources.getString(
            R.string.song_share_message,
            artistName,
            songName,
            cifraLink
        )
    }

    /**
     * The instrument is named only for cifra instruments other than VIOLAO_GUITARRA. left=false is
     * forced where left-handed chords are unavailable. tabs=false is added for other cifra
     * instruments, or when VIOLAO_GUITARRA hides tabs.
     */
    fun getQueryParams(): List<String> {
        val params = mutableListOf<String>()

        if (instrument.isCifraInstrument && instrument !== InstrumentType.VIOLAO_GUITARRA) {
            params.add("instrument=${instrument.getInstrumentUrl()}")
        }

        if (instrument.canHaveLeftHandedChords()) {
            if (leftHanded) {
                params.add("left=true")
            }
        } else if (instrument.isCifraInstrument) {
            params.add("left=false")
        }

        if (instrument === InstrumentType.VIOLAO_GUITARRA) {
            if (!showTabs) {
                params.add("tabs=false")
            }
        } else if (instrument.isCifraInstrument) {
            params.add("tabs=false")
        }

        return params.toList()
    }
}
