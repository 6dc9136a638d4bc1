/*
 * The only error code MalformedSearchException accepts, named in its message.
 */
package com.fennenex.cifraclub.exceptions

enum class MalformedSearchErrorCode {
    MALFORMED_LISTS
}
