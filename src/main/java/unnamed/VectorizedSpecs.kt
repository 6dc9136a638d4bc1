/*
 * Extension helpers on duration-based vectorized specs. They give a fixed nanosecond duration, a
 * forwarding alias for it, a velocity computed by a utility after casting away the star
 * projection, and a finiteness check delegated to a helper.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec

/**
 * The three vectors are ignored. For example, delayMillis 100 and durationMillis 300 give
 * 400,000,000 ns.
 */
fun VectorizedDurationBasedAnimationSpec<*>.durationNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
) : Long = (delayMillis + durationMillis) * 1000000L

fun VectorizedDurationBasedAnimationSpec<*>.getDurationNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
): Long = durationNanos(initialValue, targetValue, initialVelocity)

fun VectorizedDurationBasedAnimationSpec<*>.velocityFromNanos(
    initialValue: AnimationVector,
    targetValue: AnimationVector,
    initialVelocity: AnimationVector
) : AnimationVector = VectorizedAnimationUtils.computeVelocity(
                    @Suppress("UNCHECKED_CAST") (this as VectorizedDurationBasedAnimationSpec<AnimationVector>),
                    initialValue,
                    targetValue,
                    initialVelocity
                )

val VectorizedDurationBasedAnimationSpec<*>.isSpecFinite : Boolean get() = SpecDurationHelper.isFinite(this)
