package unnamed

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/** The contribution screens' navigation graph: every destination the graph can open. */
object NavGraphs {
    val root: NavGraphSpec = object : NavGraphSpec {
        override val route: String = "root"
        override val startRoute: Route = ContribScreenDestination
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf<DestinationSpec<*>>(
            LoadingScreenNavDestination, ContribScreenDestination, SearchNavDestination, ArtistSearchDestination,
            SongSearchDestination, ArtistValidationDestination, SearchRoute, VersionsDestination, ContribWarningDestination,
            SongDetailDestination, VersionDetailDestination, ValueEditorRoute, PasteCardDestination, PreviewCifraDestination,
            PreviewTabScreen, UploadContribDestination, CommentScreenDestination, SubmissionResultDestination,
            OptionsDialogDestination, ExistingContributionDialogDestination, FatalErrorDialogDestination,
            DiscardChangeDialogDestination,
        ).associateBy { it.route }
        override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
    }
}
