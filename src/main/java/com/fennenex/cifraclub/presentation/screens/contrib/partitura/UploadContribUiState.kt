/*
 * Upload screen state: the contrib, the picked file's uri and name, and a busy flag.
 */
package com.fennenex.cifraclub.presentation.screens.contrib.partitura

import android.net.Uri
import com.fennenex.cifraclub.domain.model.contrib.Contrib

data class UploadContribUiState(
    val contrib: Contrib = Contrib(),
    val uri: Uri? = null,
    val fileName: String? = null,
    val isLoading: Boolean = false,
)
