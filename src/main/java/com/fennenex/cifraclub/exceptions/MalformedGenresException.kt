/*
 * Exception whose message carries the genres error code's name and the url.
 */
package com.fennenex.cifraclub.exceptions

class MalformedGenresException(
        errorCode: MalformedGenresErrorCode,
        url: String
) : Exception("MalformedGenresException ${errorCode.name} url: $url")
