/*
 * Codes passed to MalformedCifraException, whose message includes the code's name.
 */
package com.fennenex.cifraclub.exceptions

enum class MalformedCifraErrorCode {
    TONE_NULL,
    MALFORMED_TONE,
    VERSION_NULL,
    MALFORMED_URL
}
