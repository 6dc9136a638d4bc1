/*
 * Ignores each emitted Boolean and tells the view model that the login state changed for the
 * stored artistDns.
 */
package unnamed

import com.fennenex.cifraclub.presentation.screens.artist.ArtistViewModel
import kotlinx.coroutines.flow.FlowCollector

class ArtistFlowCollector(val viewModel: ArtistViewModel, val artistDns: String):
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.onUserLoginStateChanged(artistDns)
        }
    }
