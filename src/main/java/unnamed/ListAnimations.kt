/*
 * Fixed list animation settings: a non-bouncy, medium-low stiffness spring, a max value of
 * Float.MAX_VALUE, and an index provider that returns the target index unchanged.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

object ListAnimations {
    val springSpec: AnimationSpec<Float> = spring<Float>(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessMediumLow)

    val maxValueProvider: (DragDropState) -> Float = { Float.MAX_VALUE }

    val indexProvider: (DragDropState, Int, Int) -> Int = { _, _, toIndex ->
        toIndex
    }
}
