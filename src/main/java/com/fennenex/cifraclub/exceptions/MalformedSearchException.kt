/*
 * Exception whose message holds only the search error code's name, with no url.
 */
package com.fennenex.cifraclub.exceptions

class MalformedSearchException(
        errorCode: MalformedSearchErrorCode
) : Exception("MalformedSearchException ${errorCode.name}")
