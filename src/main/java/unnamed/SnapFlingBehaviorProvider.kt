package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SnapFlingBehaviorProvider {
    private val viewportSizeDelta: (LazyLayoutInfo) -> Float = {
        it.endScrollOffset.toFloat() - it.startScrollOffset
    }
    /**
     * Keeps the target within one item of the start, then within valid indices. For example, start
     * 5 with target 9 gives 6, and start 0 with target -3 gives 0. At least one item is needed,
     * because with none coerceIn gets the range 0..-1 and throws.
     */
    private val snapIndexFunction:
            (LazyLayoutInfo, Int, Int) -> Int = { layoutInfo, startIndex, targetIndex ->
        val positionInRange = targetIndex.coerceIn(startIndex - 1, startIndex + 1)
        positionInRange.coerceIn(0, layoutInfo.totalItemsCount - 1)
    }

    /** rememberSnapFlingBehavior
     *
     * Fling behavior that moves the list by at most one item from where the fling started.
     */
    @Composable
    fun rememberSnapFlingBehavior(
        state: LazyListState2,
        decaySpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        animationSpec: AnimationSpec<Float> = ListAnimations.springSpec,
        snapOffset: Dp = 0.dp
    ): FlingBehavior {
        // Supplies the one-item limit as the snapIndex chooser.
        return snapFlingBehavior(
            state,
            decaySpec,
            animationSpec,
            snapOffset,
            snapIndexFunction
        )
    }

    /** snapFlingBehavior
     * Fling behavior that snaps the list to an item.
     *
     * @param state The [LazyListState2] to control the list state
     * @param decaySpec The decay animation spec for the fling
     * @param animationSpec The animation spec for the snap to the target item
     * @param snapOffset The offset used when snapping
     * @param snapIndex Picks the target item index from the layout info, the start index and the target index
     */
    @Composable
    fun snapFlingBehavior(
        state: LazyListState2,
        decaySpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
        animationSpec: AnimationSpec<Float> = ListAnimations.springSpec,
        snapOffset: Dp = 0.dp,
        snapIndex: (LazyLayoutInfo, Int, Int) -> Int,
    ): FlingBehavior {
        // Works on the wrapped lazyListState; snapIndex picks the final item from the layout info,
        // the start index and the target index.
        return rememberListSnapFlingBehavior(
            state.lazyListState,
            ItemPositionSingletons.startPositionLambda,
            snapOffset,
            decaySpec,
            animationSpec,
            snapIndex
        )
    }
}
