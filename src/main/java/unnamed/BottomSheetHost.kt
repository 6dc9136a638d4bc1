/*
 * Shows the destinations of the given BottomSheetNavigator in a modal bottom sheet drawn above
 * content. Every styling parameter is passed on to the accompanist ModalBottomSheetLayout
 * unchanged, and the defaults come from the Material theme and ModalBottomSheetDefaults.
 */
package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout

/**
 * The opt-ins are needed because ModalBottomSheetLayout and BottomSheetNavigator are experimental
 * APIs. sheetContentColor defaults to contentColorFor the chosen background, so it still follows
 * the background when only that is overridden.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun BottomSheetHost(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.large,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) {
    // shape and elevation map to sheetShape and sheetElevation, and content is drawn behind the
    // sheet and its scrim.
    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = modifier,
        sheetShape = shape,
        sheetElevation = elevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        content = content
    )
}
