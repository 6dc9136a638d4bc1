/*
 * Checks a CifraApiV2Entity for malformed data and reports each problem to CrashReporter as a
 * MalformedCifraException with its own error code. isValid runs every check without stopping
 * early, so one entity can produce several reports before the results are combined into one
 * Boolean. hasValidUrlParts is one of those checks and can also be called on its own.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.exceptions.MalformedCifraErrorCode
import com.fennenex.cifraclub.exceptions.MalformedCifraException

object CifraValidator {
    fun isValid(cifra: CifraApiV2Entity): Boolean {
        var isValid = true

        // A missing tone only matters when the API type maps to a cifra instrument.
        if (cifra.originalTone == null && InstrumentType.fromApiType(cifra.type).isCifraInstrument) {
            CrashReporter.getInstance().report(
                MalformedCifraException(MalformedCifraErrorCode.TONE_NULL, cifra.url)
            )
            isValid = false
        }

        // The tone must be in ChordTransposer's sharp name list; this check still runs after the
        // null check above has failed.
        if (!ChordTransposer.getSharpNames().contains(cifra.originalTone) &&
            InstrumentType.fromApiType(cifra.type).isCifraInstrument
        ) {
            CrashReporter.getInstance().report(
                MalformedCifraException(
                    MalformedCifraErrorCode.MALFORMED_TONE,
                    cifra.url
                )
            )
            isValid = false
        }

        if (cifra.version == null) {
            CrashReporter.getInstance().report(
                MalformedCifraException(MalformedCifraErrorCode.VERSION_NULL, cifra.url)
            )
            isValid = false
        }

        // URL problems are already reported inside hasValidUrlParts, so nothing is reported here.
        if (hasValidUrlParts(cifra).not()) {
            isValid = false
        }

        return isValid
    }

    /**
     * Fails if artist name, artist URL, song name or song URL is null or empty; its report carries
     * the entity id, not the URL.
     */
    fun hasValidUrlParts(cifra: CifraApiV2Entity): Boolean {
        return if (cifra.artistName.isNullOrEmpty() ||
            cifra.artistUrl.isNullOrEmpty() ||
            cifra.songName.isNullOrEmpty() ||
            cifra.songUrl.isNullOrEmpty()
        ) {
            CrashReporter.getInstance().report(
                MalformedCifraException(
                    MalformedCifraErrorCode.MALFORMED_URL,
                    cifra.id
                )
            )
            false
        } else true
    }
}
