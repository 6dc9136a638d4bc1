package unnamed

import androidx.compose.runtime.Composable

// Argument-free composable content, shared as a single lambda instance
val contentLambda: @Composable () -> Unit = {
    Content()
}
