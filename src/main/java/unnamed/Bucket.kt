/*
 * Declares an internal contract for something that can be reset and can report its size.
 */
package unnamed

internal interface Bucket {

    fun reset()

    fun size(): Int
}
