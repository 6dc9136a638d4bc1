package unnamed

import com.fennenex.cifraclub.domain.model.contrib.Contrib

/**
 * Send cifra ui state
 */
data class SendCifraUiState(
    val text: String = "",
    val isPasted: Boolean = false,
    val selectedFontType: FontType = FontType.ROBOTO_MONO,
    val contrib: Contrib = Contrib(),
    val isLoading: Boolean = false
)
