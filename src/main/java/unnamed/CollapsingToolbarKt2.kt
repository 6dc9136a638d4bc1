/*
 * Lays out a toolbar and one or more body children in a custom Compose layout, shifting them
 * vertically by the scroll state's offset. Nested scroll events reach a scroll behavior that the
 * chosen strategy builds from the state's scrollable and toolbar states, unless the scaffold is
 * disabled. During measurement, the first child is the toolbar and every later child is a body.
 * The strategy decides how tall the bodies may be. rememberToolbarScrollState gives callers a
 * state that is restored through ToolbarStateSaver.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

@Composable
public fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: ToolbarScrollState,
    scrollStrategy: ScrollStrategy,
    enabled: Boolean = true,
    contentModifier: Modifier = Modifier,
    toolbar: @Composable (CollapsingToolbarScope.() -> Unit),
    body: @Composable (CollapsingToolbarBodyScope.() -> Unit)
) {
    val flingBehavior = ScrollableDefaults.flingBehavior()
    // The behavior is rebuilt only when the strategy or the state changes; flingBehavior is not a
    // key, so a new fling behavior alone does not rebuild it.
    val scrollBehavior = remember(scrollStrategy, state) {
        scrollStrategy.create(state.scrollableState, state.toolbarState, flingBehavior)
    }

    val toolbarState = state.toolbarState
    Layout(
        content = {
            CollapsingToolbar(contentModifier, toolbarState, toolbar)
            DefaultProvider.body()
        },
        modifier = modifier.then(if (enabled) Modifier.nestedScroll(scrollBehavior) else Modifier),
        measurePolicy = object : MeasurePolicy {
            @Suppress("NAME_SHADOWING")
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                // The toolbar wrapper always emits one child, so this fails with
                // IllegalStateException when body emits nothing.
                check(measurables.size >= 2) { "the number of children should be at least 2: toolbar, (at least one) body" }

                // the toolbar is not bound by the incoming minimum width and height
                val toolbarConstraints = constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )

                // With ExitUntilCollapsed, the bodies lose toolbarState.minOffset of height,
                // floored at zero: maxHeight 800 and minOffset 200 give 600, while minOffset 900
                // gives 0.
                val maxBodyHeight = when (scrollStrategy) {
                    ScrollStrategy.ExitUntilCollapsed -> max(constraints.maxHeight - toolbarState.minOffset, 0)
                    // These strategies let bodies use the full incoming maximum height.
                    ScrollStrategy.EnterAlways,
                    ScrollStrategy.EnterAlwaysCollapsed -> constraints.maxHeight
                }

                // Bodies keep the incoming maximum width but drop the minimums, so they may be
                // smaller than the scaffold.
                val bodyConstraints = constraints.copy(
                    minWidth = 0,
                    minHeight = 0,
                    maxHeight = maxBodyHeight
                )

                // first, measure toolbar
                val toolbarPlaceable = measurables[0].measure(toolbarConstraints)

                val bodies = measurables.subList(1, measurables.size)
                // A body whose parent data is not ScaffoldParentData gets a null alignment and is
                // stacked under the toolbar instead.
                val alignments = bodies.map { (it.parentData as? ScaffoldParentData)?.alignment }
                // The bodies are measured in the same order as alignments, so index i in both
                // lists refers to the same child.
                val bodyPlaceables = bodies.map {
                    it.measure(bodyConstraints)
                }

                val toolbarHeight = toolbarPlaceable.height

                // The width is the wider of the toolbar and the widest body, clamped to the
                // constraints: a 300 toolbar with bodies of 200 and 350 under maxWidth 320 gives
                // 320.
                val width = max(toolbarPlaceable.width, bodyPlaceables.maxOfOrNull { it.width } ?: 0)
                    .coerceIn(constraints.minWidth, constraints.maxWidth)
                // The height is the taller of the toolbar and the tallest body, not their sum,
                // clamped to the constraints.
                val height = max(
                    toolbarHeight,
                    bodyPlaceables.maxOfOrNull { it.height } ?: 0
                ).coerceIn(constraints.minHeight, constraints.maxHeight)

                // The toolbar is placed after the bodies, so with equal z-index it draws on top of
                // them.
                return layout(width, height) {
                    // place the bodies below the toolbar, or by their alignment if they have one
                    bodyPlaceables.forEachIndexed { index, placeable ->
                        val alignment = alignments[index]
                        // Aligned bodies are positioned inside the whole layout box and ignore
                        // both the toolbar height and the scroll offset.
                        if (alignment != null) {
                            placeable.place(alignment.align(
                                IntSize(placeable.width, placeable.height),
                                IntSize(width, height),
                                layoutDirection
                            ))
                        } else {
                            // Unaligned bodies follow the toolbar's bottom edge: a toolbar height
                            // of 200 with an offset of -50 puts them at y 150.
                            placeable.place(0, toolbarHeight + state.offset)
                        }
                    }
                    // place the toolbar at the top, with the offset dictated by the state
                    toolbarPlaceable.place(0, state.offset)
                }
            }
        }
    )
}

@Composable
fun rememberToolbarScrollState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState()
): ToolbarScrollState {
    // Keyed on toolbarState, so passing a different toolbar state discards the saved value and
    // creates a new one.
    return rememberSaveable(toolbarState,
        saver = ToolbarStateSaver()
    ) {
        ToolbarScrollState(
            toolbarState
        )
    }
}
