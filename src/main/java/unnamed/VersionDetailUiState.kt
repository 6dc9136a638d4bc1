/*
 * Immutable state for a version detail screen. Every field has a default, so an initial state can
 * be built with no arguments.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib

data class VersionDetailUiState(
    val forwardEnabled: Boolean = false,
    val contrib: Contrib = Contrib(),
    val capoOptions: List<String> = emptyList(),
    val keyOptions: List<String> = emptyList(),
    val tuningOptions: List<String> = emptyList(),
    val isLoading: Boolean = false,
)
