/*
 * Gives the starting amount minus the tracker's b() value.
 */
package unnamed

fun VelocityTracker.remainingHeight(initial: Float) = initial - b()
