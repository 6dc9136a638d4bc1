package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** The artist search of a contribution: it answers the artist picked or typed. */
object ArtistSearchDestination : DirectionDestinationSpec {
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "contrib_artist_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ContribArtistScreen(
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator(),
            resultRecipient = resultRecipient<ArtistValidationDestination, SearchArtist>(),
            onKeyboardOpenResize = buildDependencies().require(),
        )
    }
}
