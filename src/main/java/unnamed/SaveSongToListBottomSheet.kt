/*
 * Bottom sheet offering where to save a song: a new list, favorites, or each of the user's lists.
 * On entry it asks the view model to load data, then collects its events for as long as the sheet
 * is composed. Each event either shows a toast, closes the sheet, or replaces the sheet with a
 * limit screen. Navigating options pop the sheet before navigating, so the destination takes its
 * place on the back stack.
 */
package unnamed

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.bottomsheet.song.SaveSongToListViewModel
import kotlinx.coroutines.launch

@Composable
fun SaveSongToListBottomSheet(
    viewModel: SaveSongToListViewModel = hiltViewModel(),
    navController: NavController,
    artistDns: String,
    songDns: String,
    filter: TextInstrument,
    showLimitWarningToast: (limitType: ListLimitType, isSubscribed: Boolean) -> Unit,
    showLimitInstantReachedToast: (limitType: ListLimitType, isSubscribed: Boolean) -> Unit
) {
    // Each emission of uiState recomposes the sheet and switches between the loading view and the
    // options list.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The Unit key runs this once per entry into composition; later changes to the song arguments
    // do not trigger a refetch.
    LaunchedEffect(key1 = Unit) {
        viewModel.fetchData(artistDns, songDns, filter)
    }

    // This collection is cancelled when the sheet leaves composition, so events emitted after that
    // are not handled here.
    LaunchedEffect(key1 = Unit) {
        viewModel.events.collect { uiMessage ->
            when (uiMessage) {
                is UiMessage.RawText -> {
                    // A null text skips the toast but still closes the sheet.
                    uiMessage.uiText?.let {
                        Toast.makeText(
                            context,
                            it.asString(context),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    navController.popBackStack()
                }

                is UiMessage.Empty -> {
                    // The sheet is popped before the tab limit route is pushed, so going back from
                    // the limit screen skips the sheet.
                    navController.popBackStack()
                    navController.navigate(
                        ListLimitRoute.createTabRoute(
                            isPro = viewModel.isUserSubscribed()
                        )
                    )
                }

                is UiMessage.Text -> {
                    // Only a toast is shown here; the sheet stays open.
                    Toast.makeText(
                        context,
                        uiMessage.uiText.asString(context),
                        Toast.LENGTH_LONG
                    ).show()

                }

                is UiMessage.LimitAllowed -> showLimitWarningToast(
                    uiMessage.limitType,
                    uiMessage.isPro
                )
                is UiMessage.LimitBlocked -> showLimitInstantReachedToast(
                    uiMessage.limitType,
                    uiMessage.isPro
                )
            }
        }
    }

    // While loading, no options are listed.
    if (state.isLoading) {
        OptionsList(emptyList(), progressIndicatorLambda)
    } else {
        // The name is resolved during composition because stringResource cannot be called from an
        // onClick lambda; the same text is both displayed and sent with the favorites event.
        val myFavoriteName = stringResource(R.string.my_lists_my_favorite)
        OptionsList(
            options = listOf(
                Option(
                    iconRes = R.drawable.cifra_icon_lista_nova,
                    name = stringResource(R.string.create_new_list),
                    onClick = {
                        coroutineScope.launch {
                            // The limit check suspends, which is why it runs in a launched
                            // coroutine; a reached limit routes to the list limit screen instead
                            // of list creation.
                            val destination = if (viewModel.isListLimitReached()) {
                                ListLimitRoute.createRoute(
                                    isPro = viewModel.isUserSubscribed()
                                )
                            } else {
                                // The filter travels as its toString form inside the route path.
                                Route.NewListRoute.buildPath(
                                    artistDns,
                                    songDns,
                                    filter.toString()
                                )
                            }
                            navController.popBackStack()
                            navController.navigate(destination)
                        }
                    }
                ),
                Option(
                    iconRes = R.drawable.cifra_icon_lista_favoritas,
                    name = myFavoriteName,
                    onClick = {
                        viewModel.onEvent(
                            SaveSongToListEvent.AddToFavorites(myFavoriteName)
                        )
                    }
                )
            ) + state.userLists.map {
                // Each user list becomes one option; no iconRes is passed for it.
                Option(
                    name = it.name,
                    onClick = {
                        coroutineScope.launch {
                            // A list without a dbId throws here, inside the launched coroutine,
                            // before any navigation happens.
                            val songbookId = requireNotNull(it.dbId).toLong()
                            // The tab limit is checked per songbook. For example, a full list
                            // routes to the tab limit screen, while any other list sends an add
                            // event and leaves the sheet open until a resulting event arrives.
                            when (viewModel.isTabLimitReached(songbookId)) {
                                true -> {
                                    navController.popBackStack()
                                    navController.navigate(
                                        ListLimitRoute.createTabRoute(
                                            isPro = viewModel.isUserSubscribed()
                                        )
                                    )
                                }
                                false -> viewModel.onEvent(
                                    SaveSongToListEvent.AddToSongbook(
                                        songbookId = songbookId,
                                        songbookName = it.name
                                    )
                                )
                            }
                        }
                    }
                )
            },
            header = saveToListLambda
        )
    }
}
