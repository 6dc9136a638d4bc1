package unnamed

import androidx.compose.ui.unit.Dp

/** The window's size in dp and its density, as rememberWindowSize measures it. */
data class WindowSize(val width: Dp, val height: Dp, val density: Float)
