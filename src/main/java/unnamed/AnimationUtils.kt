package unnamed

import androidx.compose.animation.core.Animation

// true once the given play time has reached the animation's duration
fun Animation<*, *>.hasReachedDuration(nanos: Long): Boolean {
    return nanos >= durationNanos
}

fun Animation<*, *>.isFinishedAt(nanos: Long): Boolean {
    return hasReachedDuration(nanos)
}
