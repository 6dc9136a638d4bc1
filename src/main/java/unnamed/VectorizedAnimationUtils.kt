/*
 * Computes the velocity an animation spec reports at its end. It asks the spec for its total
 * duration from the given start, target and initial velocity, then samples the velocity at that
 * time.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

public object VectorizedAnimationUtils {
    /**
     * The return type is the base AnimationVector rather than V, so callers who need V must cast
     * the result.
     */
    public fun <V: AnimationVector> computeVelocity(
        spec: VectorizedAnimationSpec<V>,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): AnimationVector =
        spec.getVelocityFromNanos(
            spec.getDurationNanos(initialValue, targetValue, initialVelocity),
            initialValue,
            targetValue,
            initialVelocity
        )

    /**
     * Same as [computeVelocity].
     */
    public fun <V : AnimationVector> computeVelocityOf(
        spec: VectorizedAnimationSpec<V>,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): AnimationVector = computeVelocity(spec, initialValue, targetValue, initialVelocity)
}
