package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout

/**
 * The main Collapsing Toolbar Composable function.
 *
 * @param modifier - the [Modifier] to be applied to the layout.
 * @param collapsingToolbarState - an instance of [CollapsingToolbarState] to control and observe
 * the state of the Collapsing Toolbar.
 * @param content - the composable content of the Collapsing Toolbar. See [CollapsingToolbarScope]
 *
 */
@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    collapsingToolbarState: CollapsingToolbarState,
    content: @Composable CollapsingToolbarScope.() -> Unit
) {
    // The policy is rebuilt only when a different state instance is passed, not on every
    // recomposition.
    val measurePolicy = remember(collapsingToolbarState) { CollapsingToolbarMeasurePolicy(collapsingToolbarState) }
    Layout(
        content = { content.invoke(ModifierExtensions) },
        modifier = modifier.clipToBounds(),
        measurePolicy = measurePolicy
    )
}

/** A remember-wrapper for the [CollapsingToolbarState] creation  */
@Composable
fun rememberCollapsingToolbarState(maxOffset: Int = Int.MAX_VALUE) = remember {
    // Not keyed on maxOffset: only the first composition's value is used, and later values are
    // ignored.
    CollapsingToolbarState(maxOffset)
}
