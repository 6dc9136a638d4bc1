/*
 * Playback progress contract with a fixed duration, adjustable position, speed and volume, and a
 * reset.
 */
package unnamed

interface ProgressTracker {
    val duration: Long
    var position: Long
    var speed: Int
    var volume: Int
    fun reset()
}
