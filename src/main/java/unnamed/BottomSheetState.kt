/*
 * Builds a remembered bottom-sheet navigator for Compose: it creates a modal sheet state that
 * starts hidden and animates with the given spec, then wraps that state in a navigator that is
 * reused across recompositions.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

@Composable
@ExperimentalMaterialApi
@OptIn(ExperimentalMaterialNavigationApi::class)
fun rememberBottomSheetState(
        spec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
): BottomSheetNavigator {
    val state = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            spec
    )

    // Keyed on the state, so a new navigator is built only when a different sheet state instance
    // comes back.
    return remember(state) { BottomSheetNavigator(state) }
}
