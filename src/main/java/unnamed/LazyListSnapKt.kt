/*
 * Builds the snapping state and fling behaviour for a lazy list from Compose code.
 * rememberSnapOffsetState keeps one SnapOffsetState for each pair of list state and position
 * provider. On every recomposition it writes the current offset into that state as pixels.
 * rememberSnapFlingBehavior builds that state and passes it, with the decay and spring specs and
 * the index chooser, to the overload that takes a SnapOffsetState.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun rememberSnapOffsetState(
    lazyListState: LazyListState,
    maxValueProvider: ItemPositionUsingLayoutInfo = ItemPositionSingletons.centerPositionLambda,
    offset: Dp = 0.dp
): SnapOffsetState {
    // The state is keyed only on the list state and provider, so a change of offset alone keeps
    // the same object.
    val rememberLazyListSnapLayoutInfoProvider = remember(lazyListState, maxValueProvider) {
        SnapOffsetState(lazyListState, maxValueProvider)
    }
    val density = LocalDensity.current
    // roundToPx turns the Dp into whole pixels at the current density, so 8.dp at density 2.0
    // gives 16 px.
    val offsetPx = with(density) {
        offset.roundToPx()
    }
    // This runs on every recomposition, so a new offset or density reaches the kept state without
    // creating a new one.
    rememberLazyListSnapLayoutInfoProvider.setOffsetPx(offsetPx)
    return rememberLazyListSnapLayoutInfoProvider
}

@Composable
fun rememberSnapFlingBehavior(
    lazyListState: LazyListState,
    maxValueProvider: ItemPositionUsingLayoutInfo = ItemPositionSingletons.centerPositionLambda,
    offset: Dp = 0.dp,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    springAnimationSpec: AnimationSpec<Float> = ListAnimations.springSpec,
    snapIndex: (layoutInfo: LazyLayoutInfo, startIndex: Int, velocity: Int) -> Int,
): SnapFlingBehavior {
    return rememberSnapFlingBehavior(
        rememberSnapOffsetState(
            lazyListState = lazyListState,
            maxValueProvider = maxValueProvider,
            offset = offset
        ),
        decayAnimationSpec,
        springAnimationSpec,
        snapIndex = snapIndex
    )
}
