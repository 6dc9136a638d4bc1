package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Creates and [remember]s a [SnapFlingBehavior] for the given [layoutInfo].
 * A new instance is created whenever any of the arguments changes.
 */
@Composable
fun rememberSnapFlingBehavior(
    layoutInfo: LazyLayoutInfo,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = ListAnimations.springSpec,
    snapIndex: (layoutInfo: LazyLayoutInfo, startIndex: Int, targetIndex: Int) -> Int
): SnapFlingBehavior {
    // Kept across recompositions until one of the keys changes.
    return remember(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex) {
        // The default decay spec is itself remembered, so omitting it keeps that key stable.
        // snapIndex is compared by identity, so a fresh lambda each recomposition rebuilds the
        // behavior.
        SnapFlingBehavior(layoutInfo, decayAnimationSpec, springAnimationSpec, snapIndex)
    }
}
