/*
 * Exception whose message combines the error code's name and the given url.
 */
package com.fennenex.cifraclub.exceptions

class MalformedCifraException(
    errorCode: MalformedCifraErrorCode,
    url: String
) : Exception("MalformedCifraException ${errorCode.name} url: $url")
