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
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.presentation.screens.mylists.MyListsViewModel
import com.fennenex.cifraclubads.presentation.BannerView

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
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val resources = context.resources
    // Keyed on Unit, so loadLists runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = Unit) { viewModel.loadLists() }

    if (state.isLimitWarningVisible) {
        when (state.listLimitState) {
            // AT_WARNING and REACHED use different toasts. Both receive isPro so the message can
            // vary for pro users.
            LimitState.AT_WARNING -> showLimitWarningToast.invoke(ListLimitType.LISTS, state.isPro)
            LimitState.REACHED -> showLimitInstantReachedToast.invoke(ListLimitType.LISTS, state.isPro)
            else -> Unit
        }
        // This runs during composition, not in an effect, so the flag must be cleared right after
        // the toast is shown. Otherwise every recomposition would show the toast again while
        // isLimitWarningVisible stays true. The flag is cleared even when the state matches
        // neither branch.
        viewModel.setLimitWarningVisible(false)
    }

    Content(
        isLoggedIn = state.isLoggedIn,
        isPro = state.isPro,
        userImage = state.userImage,
        userName = state.userName,
        userEmail = state.userEmail,
        songLists = state.songLists,
        listLimitState = state.listLimitState,
        listLimit = state.listLimit,
        fixedListType = state.fixedListType,
        onAddListClick = addList@ {
            // The checks run in a fixed order. A logged-in user is sent to the limit route when
            // the limit is REACHED, and to list creation otherwise. A logged-out user goes to the
            // login route only if shouldOpenLoginScreen is set. In every other case control falls
            // through to CifraClubApp.showLogin.
            if (state.isLoggedIn) {
                // Reading `state` inside these lambdas goes through the delegate at click time, so
                // each click acts on the latest UI state rather than the state captured at
                // composition.
                return@addList navController.navigate(
                    when (state.listLimitState) {
                        LimitState.REACHED -> ListLimitRoute.createRoute(state.isPro)
                        else -> MyListsRoute.CreateList.route()
                    }
                )
            } else if (state.shouldOpenLoginScreen) {
                return@addList navController.navigate(MyListsRoute.Login.route())
            }
            // Throws if the composition's context has no activity behind it.
            context.findActivity()!!.let { CifraClubApp.showLogin(it) }
        },
        onCardClick = onCardClick,
        onRefreshClick = viewModel::onRefreshIconClick,
        onExitClick = {
            navController.navigate(
                MyListsRoute.Exit.createRoute(state.exitArgument)
            )
        },
        onFixedListClick = { type ->
            onFixedListClick.invoke(type, viewModel.getFixedList(type))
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
            viewModel.getSubtitleText(list, resources)
        },
        shouldShowAskForLoginDialog = state.shouldShowAskForLoginDialog
    )
}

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
    shouldShowAskForLoginDialog: Boolean
) {
    val context = LocalContext.current
    // Looked up on the application context, so the service is not bound to this activity.
    val accessibilityManager =
        context.applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the Scaffold only the height left after the ad banner below it is
        // measured, so the banner stays pinned under the list.
        Scaffold(
            modifier = Modifier.weight(1f),
            topBar = {
                TopAppBar(
                    title = {
                        ListComposables.getMyListsTitle()
                    },
                    modifier = Modifier.height(56.dp),
                    actions = {
                        IconButton(onClick = onAddListClick) {
                            ListComposables.getAddListIcon()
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
                // Login card, fixed lists, heading and limit banner form a single lazy item, so
                // they scroll as one block ahead of the created lists.
                item {
                    LoginCard(
                        isLoggedIn = isLoggedIn,
                        userImage = userImage,
                        userName = userName,
                        userEmail = userEmail,
                        onCardClick = onCardClick,
                        onRefreshClick = onRefreshClick,
                        onExitClick = onExitClick,
                        shouldShowAskForLoginDialog = shouldShowAskForLoginDialog
                    )
                    Spacer(Modifier.height(8.dp))
                    // One row per entry, in the order fixedListType provides.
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
                            color = TextPrimaryColor,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily
                        ),
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(Modifier.height(16.dp))
                    // The small banner shows for every state except WITHIN_LIMIT, that is, for
                    // both AT_WARNING and REACHED.
                    showLimitBanner(
                        currentListAmount = songLists.count(),
                        listLimit = listLimit,
                        listLimitType = ListLimitType.LISTS,
                        isPro = isPro,
                        isSmallBannerVisible = listLimitState != LimitState.WITHIN_LIMIT,
                        isEmpty = songLists.isEmpty(),
                        onIncreaseLimitClick = onIncreaseLimitClick
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // The empty-state button reuses onAddListClick, so it goes through the same login
                // and limit checks as the top bar icon.
                if (songLists.isEmpty()) {
                    item {
                        Spacer(Modifier.height(8.dp))
                        OutlinedButton(
                            onClick = onAddListClick,
                            modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 16.dp),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, BorderColor),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = TextPrimaryColor)
                        ) {
                            ListComposables.getCreateListButton()
                        }
                    }
                } else {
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
                            // weight(1f) lets the text column take all remaining width while the
                            // overflow button keeps its own size.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = list.name,
                                    maxLines = 1,
                                    style = TextStyle(color = TextPrimaryColor, fontSize = 16.sp)
                                )
                                // Cut to one line with an ellipsis so every row keeps the fixed
                                // 72.dp height.
                                Text(
                                    text = getSubtitleText(list),
                                    style = TextStyle(color = TextSecondaryColor),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            // The overflow button has its own click target, separate from the row
                            // click that opens the list.
                            IconButton(onClick = { onListOverflowClick(list) }) {
                                ListComposables.getMoreOptionsIcon()
                            }
                        }
                    }
                }
            }
        }
        // The ad banner is only shown to non-pro users, without the login prompt and with accessibility services off.
        if (!isPro && !shouldShowAskForLoginDialog && !accessibilityManager.isEnabled) {
            Surface(
                modifier = Modifier.fillMaxWidth()
            ) {
                AdBannerSection()
            }
        }
    }
}

@Composable
private fun AdBannerSection() {
    // Fixed ad unit and size for this screen, without the small padding.
    val bannerView: BannerView = rememberBannerView(
        adIdentifier = R.string.admob_id_lists_banner_320x50,
        bannerSize = AdBannerSize.BANNER_INLINE_ADAPTIVE_SMALL,
        hasSmallPadding = false
    )
    AdBanner(bannerView)
    DisposeBannerEffect(bannerView)
}
