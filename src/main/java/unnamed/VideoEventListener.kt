/*
 * A single-method callback that receives each video event as a ResponseWriter.
 */
package unnamed

internal interface VideoEventListener {
    fun onEvent(event: ResponseWriter)
}
