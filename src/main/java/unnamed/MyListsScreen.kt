/*
 * Builds the "my lists" screen: `MyListsScreen.Screen` creates a bottom-sheet navigator and a
 * NavController, and registers a NavHost whose start destination renders the `MyListsScreen`
 * function. That function collects the view model's UI state and maps it onto the stateless
 * `Content` composable, which renders the header, the fixed lists, the limit banner, the created
 * lists and an optional ad banner. User actions either go back out through the caller's callbacks
 * or become `navigate` calls on the shared NavController. Those calls open the dialog and
 * bottom-sheet destinations registered in `Screen`, which then call view-model methods such as
 * delete, clear, logout and visibility updates. Any route the list screen navigates to has to
 * resolve to one of those registered destinations, or Navigation cannot open it.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.presentation.screens.mylists.MyListsViewModel
import com.fennenex.cifraclubads.presentation.BannerView
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator

/**
 * Turns `MyListsViewModel` state into `Content` parameters and turns `Content` events into
 * navigation calls or caller callbacks; `navController` must be the one owned by the NavHost in
 * `MyListsScreen.Screen`, so that the dialog routes resolve.
 */
@Composable
fun MyListsScreen(
    navController: NavController,
    onCardClick: () -> Unit,
    onIncreaseLimitClick: () -> Unit,
    onFixedListClick: (FixedListType, SongListApiV2Entity) -> Unit,
    onCreatedListClick: (SongListApiV2Entity) -> Unit,
    showLimitWarningToast: (ListLimitType, Boolean) -> Unit,
    showLimitInstantReachedToast: (ListLimitType, Boolean) -> Unit,
    viewModel: MyListsViewModel
) {
    // `collectAsState()` without an initial value only exists for a StateFlow, so `uiState` always
    // has a current value, and each new emission recomposes this function.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val resources = context.resources
    // Keyed on `Unit`, so `loadData` runs once when this composable enters composition, not on
    // every recomposition; it runs again only after the destination leaves composition and comes
    // back.
    LaunchedEffect(key1 = Unit) { viewModel.loadData() }

    // The toast callbacks run directly during composition. Without the
    // `refreshListLimitState(false)` call below, every recomposition while `shouldShowToast` stays
    // true would invoke them again.
    if (state.shouldShowToast) {
        // For example, `AT_WARNING` shows the warning toast for `ListLimitType.LISTS` with the
        // current pro flag, `REACHED` shows the reached toast, and any other state (such as
        // `WITHIN_LIMIT`) shows nothing but still reaches the reset call.
        when (state.listLimitState) {
            LimitState.AT_WARNING -> showLimitWarningToast.invoke(ListLimitType.LISTS, state.isPro)
            LimitState.REACHED -> showLimitInstantReachedToast.invoke(ListLimitType.LISTS, state.isPro)
            else -> Unit
        }
        viewModel.refreshListLimitState(false)
    }

    Content(
        isLoggedIn = state.userExists,
        isPro = state.isPro,
        userImage = state.userProfileImage,
        userName = state.userName,
        userEmail = state.userEmail,
        songLists = state.songLists,
        listLimitState = state.listLimitState,
        listLimit = state.listLimit,
        fixedListType = state.fixedListsVisibilityValue,
        onAddListClick = addList@ {
            // The branches are checked in order: a logged-in user gets the create or limit route,
            // a logged-out user with `openLogin` set gets the in-nav login route, and only when
            // neither applies does control fall through to the activity login. Each
            // `return@addList` ends the lambda, so at most one of the three paths runs.
            if (state.userExists) {
                return@addList navController.navigate(
                    when (state.listLimitState) {
                        // Only `REACHED` redirects to the limit route, built with the pro flag;
                        // `AT_WARNING` still opens list creation.
                        LimitState.REACHED -> ListLimitRoute.createRoute(state.isPro)
                        else -> MyListsRoute.CreateList.route()
                    }
                )
            } else if (state.openLogin) {
                return@addList navController.navigate(MyListsRoute.Login.route())
            }
            // `!!` throws if `findActivity` returns null, so this path requires the composition's
            // context to lead to an activity.
            findActivity(context)!!.let { CifraClubApp.showLogin(it) }
        },
        onCardClick = onCardClick,
        onRefreshClick = viewModel::onRefreshIconClick,
        onExitClick = {
            navController.navigate(
                MyListsRoute.Exit.createRoute(state.isUnsync)
            )
        },
        onFixedListClick = { type ->
            onFixedListClick.invoke(type, viewModel.getFixedListByType(type))
        },
        onIncreaseLimitClick = onIncreaseLimitClick,
        onCreatedListClick = onCreatedListClick,
        onListOverflowClick = { list ->
            navController.navigate(
                MyListsRoute.ListOptions.createRoute(
                    list.id.toString(),
                    list.name,
                    list.idCifraClub.toString()
                )
            )
        },
        getSubtitleText = { list ->
            viewModel.getSubtitle(list, resources)
        },
        shouldShowAskForLoginDialog = state.shouldShowAskForLoginDialog,
        isSyncing = state.isSyncing
    )
}

/**
 * Stateless layout: every value arrives as a parameter and every action leaves through a callback,
 * so it can be rendered with fixed values and holds no state of its own.
 */
@Composable
fun Content(
    isLoggedIn: Boolean,
    isPro: Boolean,
    userImage: String,
    userName: String,
    userEmail: String,
    songLists: List<SongListApiV2Entity>,
    listLimitState: LimitState,
    listLimit: Int,
    fixedListType: List<FixedListType>,
    onAddListClick: () -> Unit,
    onCardClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onExitClick: () -> Unit,
    onFixedListClick: (FixedListType) -> Unit,
    onIncreaseLimitClick: () -> Unit,
    onCreatedListClick: (SongListApiV2Entity) -> Unit,
    onListOverflowClick: (SongListApiV2Entity) -> Unit,
    getSubtitleText: (SongListApiV2Entity) -> String,
    shouldShowAskForLoginDialog: Boolean,
    isSyncing: Boolean
) {
    val context = LocalContext.current
    // `isEnabled` is read once per composition and is not Compose state, so turning accessibility
    // services on or off only changes the ad banner decision below after some other change
    // triggers a recomposition.
    val accessibilityManager =
        context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // The outer Column stacks the Scaffold above the optional ad banner; with `weight(1f)` the
    // Scaffold takes whatever height the banner leaves, so the banner is never pushed off screen
    // by a long list.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Scaffold's `paddingValues` are applied to the LazyColumn so that its first item
        // starts below the 56dp top bar instead of behind it.
        Scaffold(
            modifier = Modifier.weight(1f),
            topBar = {
                TopAppBar(
                    title = {
                        ListComposables.myListsTitle()
                    },
                    modifier = Modifier.height(56.dp),
                    actions = {
                        IconButton(onClick = onAddListClick) {
                            ListComposables.addListIcon()
                        }
                    },
                    backgroundColor = Color.White
                )
            }
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues),
                contentPadding = PaddingValues(
                    top = 8.dp,
                    bottom = 16.dp
                )
            ) {
                // The whole header (login card, fixed lists, heading and limit banner) is a single
                // lazy item, so it scrolls away as one block above the created lists.
                item {
                    LoginCard(
                        isLoggedIn = isLoggedIn,
                        image = userImage,
                        name = userName,
                        email = userEmail,
                        onCardClick = onCardClick,
                        onRefreshClick = onRefreshClick,
                        onExitClick = onExitClick,
                        isRefreshing = isSyncing
                    )
                    Spacer(Modifier.height(8.dp))
                    // One `FixedListItem` per entry, in list order; an empty `fixedListType`
                    // renders none, leaving the 8dp and 32dp spacers back to back.
                    fixedListType.forEach { type ->
                        FixedListItem(
                            drawableId = type.drawableId,
                            titleId = type.titleId,
                            onClick = { onFixedListClick(type) }
                        )
                    }
                    Spacer(Modifier.height(32.dp))
                    Text(
                        text = stringResource(R.string.newly_created),
                        style = TextStyle(
                            color = AppColors.primaryText(),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily.fontFamily
                        ),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(Modifier.height(16.dp))
                    // Flags derive from `listLimitState`. `WITHIN_LIMIT` gives `showCount = false`
                    // and `isMaxed = false`, `AT_WARNING` gives `showCount = true` and `isMaxed =
                    // false`, and `REACHED` gives both true. `count` is the size of `songLists`,
                    // so 3 lists with a limit of 5 pass 3 and 5.
                    LimitBanner(
                        count = songLists.count(),
                        limit = listLimit,
                        limitType = ListLimitType.LISTS,
                        isPro = isPro,
                        isMaxed = listLimitState == LimitState.REACHED,
                        showCount = listLimitState != LimitState.WITHIN_LIMIT,
                        showEmptyState = songLists.isEmpty(),
                        onIncreaseLimitClick = onIncreaseLimitClick
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // With no created lists, one item with a create button replaces the rows; it calls
                // the same `onAddListClick` as the top-bar icon, so the login and limit routing
                // applies here too.
                if (songLists.isEmpty()) {
                    item {
                        Spacer(Modifier.height(8.dp))
                        // The modifier order matters: `fillMaxWidth` and `height(48.dp)` are
                        // applied before the horizontal padding, so the 16dp inset comes out of
                        // the full width rather than being added to it.
                        OutlinedButton(
                            onClick = onAddListClick,
                            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, AppColors.borderColor()),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.primaryText())
                        ) {
                            // `this` is the RowScope of the button content, passed on so the
                            // helper can lay out children inside that row.
                            ListComposables.createListButton(this)
                        }
                    }
                } else {
                    // No `key` is given, so rows are identified by their position in `songLists`.
                    items(songLists) { list ->
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .height(72.dp)
                                .clickable { onCreatedListClick(list) }
                                .padding(
                                    start = 16.dp,
                                    end = 4.dp
                                ),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // `weight(1f)` gives the text column all the width the overflow button
                            // does not use, so long names cannot squeeze the button off the row's
                            // end.
                            Column(modifier = Modifier.weight(1f)) {
                                // `maxLines = 1` with no `overflow` uses the default clip, so long
                                // names are cut without an ellipsis, unlike the subtitle below.
                                Text(
                                    text = list.name,
                                    maxLines = 1,
                                    style = TextStyle(color = AppColors.primaryText(), fontSize = 16.sp)
                                )
                                // `getSubtitleText` is evaluated on every recomposition of the
                                // row; from `MyListsScreen` it calls `viewModel.getSubtitle` with
                                // the context's resources.
                                Text(
                                    text = getSubtitleText(list),
                                    style = TextStyle(color = AppColors.secondaryText()),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            // The overflow action carries the list's id, name and `idCifraClub` as
                            // strings into the options route, so the destination receives them
                            // only as route arguments.
                            IconButton(onClick = { onListOverflowClick(list) }) {
                                ListComposables.moreOptionsIcon()
                            }
                        }
                    }
                }
            }
        }
        // The ad banner is only shown to non-pro users, without the login prompt and with accessibility services off.
        if (!isPro && !shouldShowAskForLoginDialog && !accessibilityManager.isEnabled) {
            // Full-width container that gives the banner a surface background below the Scaffold.
            Surface(
                modifier = Modifier.fillMaxWidth()
            ) {
                AdBannerSection()
            }
        }
    }
}

/**
 * Uses one fixed ad unit and a fixed banner size; both are resolved inside the composable, so
 * callers pass nothing.
 */
@Composable
internal fun AdBannerSection() {
    // Fixed ad unit and size for this screen.
    val bannerView: BannerView = rememberBannerView(
        adUnitId = R.string.admob_id_lists_banner_320x50,
        bannerSize = BannerSize.BANNER_INLINE_ADAPTIVE_SMALL
    )
    // The same `bannerView` instance is handed both to `BannerAd` and to `DisposeBannerEffect` on
    // the next line.
    BannerAd(bannerView)
    DisposeBannerEffect(bannerView)
}

/**
 * The object and the top-level function share the name `MyListsScreen`; the call with arguments
 * inside `Screen` resolves to the function, since the object defines no `invoke`.
 */
object MyListsScreen {

    /**
     * The opt-in is needed because the bottom-sheet navigator is used below.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    fun Screen(
        onCardClick: () -> Unit,
        onIncreaseLimitClick: () -> Unit,
        onFixedListClick: (FixedListType, SongListApiV2Entity) -> Unit,
        onCreatedListClick: (SongListApiV2Entity) -> Unit,
        showLimitWarningToast: (limitType: ListLimitType, isPro: Boolean) -> Unit,
        showLimitInstantReachedToast: (limitType: ListLimitType, isPro: Boolean) -> Unit,
        onCreateListActivity: (SongListApiV2Entity) -> Unit,
        viewModel: MyListsViewModel
    ) {
        // The navigator is passed both to `rememberNavController` and to `ModalBottomSheetLayout`;
        // `bottomSheet` destinations only render when the controller and the layout share this
        // same instance.
        val sheetState = rememberBottomSheetNavigator()
        val navController = rememberNavController(sheetState)
        // The radius is applied only to the sheet's top two corners below; the bottom edge stays
        // square against the screen.
        val cornerRadius = 12.dp

        ModalBottomSheetLayout(
            bottomSheetNavigator = sheetState,
            sheetShape = RoundedCornerShape(
                topStart = cornerRadius,
                topEnd = cornerRadius
            )
        ) {
            // Every destination below shares `navController`, and each dialog or sheet closes by
            // popping its own entry off this back stack.
            NavHost(
                navController = navController,
                startDestination = MyListsRoutes.Lists()
            ) {
                composable(
                    route = MyListsRoutes.Lists()
                ) {
                    MyListsScreen(
                        navController,
                        onCardClick,
                        onIncreaseLimitClick,
                        onFixedListClick,
                        onCreatedListClick,
                        showLimitWarningToast,
                        showLimitInstantReachedToast,
                        viewModel
                    )
                }

                // Arguments are read from `navController.currentBackStackEntry`, not from the
                // lambda's entry. `toBooleanStrictOrNull` accepts only "true" or "false" exactly,
                // so "TRUE" or a missing value gives a null `isPublic`. A missing id falls back to
                // 0L.
                bottomSheet(
                    route = MyListsRoutes.BottomSheet(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    val backStackEntry = navController.currentBackStackEntry
                    // When `isPublic` is null here, `VisibilitySheet` receives null rather than a
                    // default of false.
                    val isPublic = BackStackArgs.getIsPublic(backStackEntry)?.toBooleanStrictOrNull()
                    val songListId = BackStackArgs.getSongListId(backStackEntry) ?: 0L
                    // On selection the sheet is popped first and then the update is requested,
                    // using the `songListId` captured when this destination was composed.
                    VisibilitySheet(
                        isPublic = isPublic,
                        onVisibilitySelected = { isPublic ->
                            navController.popBackStack()
                            viewModel.updateIsPublicStatus(songListId, isPublic)
                        }
                    )
                }

                // Registered with a literal route pattern; `type` and `pro` are path placeholders,
                // and `LimitReachedDialog` receives only the NavController, not parsed values.
                dialog("LimitReachedDialog/{type}/{pro}") {
                    LimitReachedDialog(navController = navController)
                }
                dialog(MyListsRoutes.SongListSettings()) {
                    // Created lists are reported through `onCreateListActivity`, and `fromArtist =
                    // false` marks creation as starting from this screen.
                    NewListDialog(
                        navController = navController,
                        showLimitWarningToast = showLimitWarningToast,
                        showLimitInstantReachedToast = showLimitInstantReachedToast,
                        onListCreated = onCreateListActivity,
                        fromArtist = false
                    )
                }
                dialog(
                    MyListsRoutes.SyncList(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    // The list name becomes "" and the id becomes 0L when the arguments are
                    // absent; `onFinish` reloads all screen data through `loadData`, so the
                    // renamed list appears without a manual refresh.
                    val backStackEntry = navController.currentBackStackEntry
                    val listName = BackStackArgs.getListName(backStackEntry).orEmpty()
                    val listItemId = BackStackArgs.getSongListId(backStackEntry) ?: 0L
                    RenameListDialog(
                        navController = navController,
                        listName = listName,
                        listId = listItemId,
                        onFinish = viewModel::loadData
                    )
                }
                dialog(MyListsRoutes.LogoutConfirm()) {
                    // Unlike the other destinations, this one reads from its own entry's
                    // arguments.
                    val args = it.arguments
                    // `hasUnsyncList` is parsed leniently: `toBoolean` is case-insensitive, so
                    // "TRUE" is true, while "yes", a missing argument or null arguments all give
                    // false.
                    val hasUnsyncList = args?.getString("hasUnsyncList")?.toBoolean() ?: false
                    // The same flag selects both the title and the message, so the warning pair
                    // and the plain confirm pair are never mixed.
                    ConfirmDialog(
                        navController = navController,
                        title = stringResource(
                            id = if (hasUnsyncList) {
                                R.string.my_lists_logout_warnning_title
                            } else {
                                R.string.my_lists_confirm_logout_title
                            }
                        ),
                        message = stringResource(
                            id = if (hasUnsyncList) {
                                R.string.my_lists_logout_warnning_text
                            } else {
                                R.string.my_lists_confirm_logout_text
                            }
                        ),
                        cancelText = R.string.dialog_cancel_bt,
                        confirmText = R.string.my_lists_logout_warning_confirm,
                        onConfirmClick = {
                            viewModel.logout()
                            navController.popBackStack()
                        }
                    )
                }
                // `SupportDialog` gets only the NavController, so any closing or further
                // navigation goes through the shared back stack.
                dialog(MyListsRoutes.Support()) {
                    SupportDialog(navController)
                }
                dialog(
                    MyListsRoutes.DeleteSong(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    // Uses the same fallbacks as the other list dialogs: an empty name and id 0L
                    // when the arguments are missing.
                    val backStackEntry = navController.currentBackStackEntry
                    val listName = BackStackArgs.getListName(backStackEntry).orEmpty()
                    val songListId = BackStackArgs.getSongListId(backStackEntry) ?: 0L
                    // The confirm lambda only calls `deleteList`; unlike the logout dialog, it
                    // does not pop the back stack itself.
                    ConfirmDialog(
                        navController = navController,
                        title = listName,
                        message = stringResource(id = R.string.my_lists_song_list_delete_message),
                        cancelText = R.string.no,
                        confirmText = R.string.yes,
                        onConfirmClick = {
                            viewModel.deleteList(songListId)
                        },
                    )
                }
                dialog(
                    MyListsRoutes.ClearList(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    // Reads the list name and id the same way as the delete dialog, with the same
                    // fallbacks.
                    val backStackEntry = navController.currentBackStackEntry
                    val listName = BackStackArgs.getListName(backStackEntry).orEmpty()
                    val songListId = BackStackArgs.getSongListId(backStackEntry) ?: 0L
                    // Built like the delete dialog, but the confirm lambda calls `clearSongList`
                    // and shows the clear-list message.
                    ConfirmDialog(
                        navController = navController,
                        title = listName,
                        message = stringResource(id = R.string.dialog_clear_list_message),
                        cancelText = R.string.no,
                        confirmText = R.string.yes,
                        onConfirmClick = {
                            viewModel.clearSongList(songListId)
                        }
                    )
                }
                // Opens the list details as a bottom sheet using the same navigator as the
                // visibility sheet.
                bottomSheet(
                    route = MyListsRoutes.Details(),
                    arguments = listOf(
                        navArgument("songListId") { type = NavType.LongType }
                    )
                ) {
                    val backStackEntry = navController.currentBackStackEntry
                    // Reads the id straight from the entry's Bundle; `getLong` already returns 0
                    // for a missing key, so the `?: 0L` applies only when the entry or its
                    // arguments are null.
                    val listId = backStackEntry?.arguments?.getLong("songListId") ?: 0L
                    val listName = BackStackArgs.getListName(backStackEntry) ?: ""
                    // A non-numeric or missing `CifraClub` id becomes null through `toLongOrNull`;
                    // for example "abc" gives null while "42" gives 42.
                    val cifraClubId = BackStackArgs.getCifraClubId(backStackEntry)?.toLongOrNull()
                    SongListDetailsScreen(
                        navController = navController,
                        listId = listId,
                        listCifraClubId = cifraClubId,
                        listName = listName,
                    )
                }
            }
        }
    }
}
