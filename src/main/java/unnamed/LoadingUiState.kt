/*
 * UI state that holds only whether loading is in progress, and starts out as loading.
 */
package unnamed

data class LoadingUiState(
    val isLoading: Boolean = true
)
