/*
 * Shows a song's overflow options as a bottom sheet and responds to events from its view model.
 * Each handled event first closes the sheet, then opens the login prompt, the login screen or the
 * save-to-list screen for the artist and song. Sharing closes the sheet, builds a link from the
 * artist and song identifiers, opens the share sheet and records an analytics event.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.bottomsheet.song.SongOverflowViewModel

@Composable
fun SongOverflowBottomSheet(
    viewModel: SongOverflowViewModel,
    navController: NavController
) {
    val context = LocalContext.current

    // Keyed on Unit, the collector starts once and runs for as long as the sheet stays composed.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                SearchState.Empty -> {
                    navController.popBackStack()
                    navController.navigate(Route.AskForLoginRoute.buildPath())
                }

                SearchState.Loading -> {
                    navController.popBackStack()
                    // If no activity is found from the context, the sheet still closes but no
                    // login screen opens.
                    findActivity(context)?.let { CifraClubApp.showLogin(activity = it) }
                }

                is SearchState.ArtistSongQuery -> {
                    navController.popBackStack()
                    navController.navigate(
                        Route.SaveSongIntoListRoute.buildPath(
                            artistDns = event.artistDns,
                            songDns = event.songDns,
                            filter = event.filter
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    val options = listOf(
        Option(
            iconRes = R.drawable.cifra_icon_opcoes_salvar,
            name = stringResource(R.string.save_to_list)
        ) { viewModel.onSaveToList() },
        Option(
            iconRes = R.drawable.cifra_icon_opcoes_compartilhar,
            name = stringResource(R.string.share)
        ) {
            navController.popBackStack()
            // artistDns fills the first %s and songDns the second, in that order.
            val link = "https://www.chordsite.example/%s/%s/".format(
                viewModel.artistDns,
                viewModel.songDns
            )
            shareText(context, link, context.getString(R.string.share))
            AnalyticsTracker.trackShareSong("older_android_version", link)
        })

    // The trailing lambda is empty, so that slot does nothing.
    OptionsList(
        options = options
    ) {}
}
