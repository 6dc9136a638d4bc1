/*
 * Static list helper whose companion reverses a caller's mutable list in place and returns
 * nothing.
 */
package unnamed

import java.util.Collections

open class ListUtils internal constructor() : BaseListUtils() {

    companion object {

        // Reverses the list in place.
        @JvmStatic
        fun <T> reverseList(list: MutableList<T>) {
            Collections.reverse(list)
        }
    }
}
