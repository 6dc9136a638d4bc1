/*
 * The only error code MalformedGenresException accepts, named in its message.
 */
package com.fennenex.cifraclub.exceptions

enum class MalformedGenresErrorCode {
    MALFORMED_LISTS
}
