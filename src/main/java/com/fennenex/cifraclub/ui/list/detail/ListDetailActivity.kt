/*
 * Shows one song list on its own screen. It reads the list and its flags from the launching
 * intent, builds a header for sorting and the title, and hosts a fragment that renders the songs,
 * with a bottom ad banner for non-subscribers. Header and bottom-sheet actions (clear, share,
 * rename, delete, privacy, edit, add songs) go through the activity to the fragment or the view
 * model, and leaving edit mode asks for confirmation first. While the screen is resumed,
 * collectors drive login prompts, the song-count limit counter and banner visibility, and a
 * subscription listener updates the same when the plan changes.
 */
package com.fennenex.cifraclub.ui.list.detail

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.addtolist.ListSearchSongsToAddActivity
import com.fennenex.cifraclub.customViews.CustomHeaderView
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclubads.presentation.BannerView
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast
import unnamed.ActionSpec
import unnamed.AlignmentMode
import unnamed.AppConfig
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.ClearListSection
import unnamed.ConfirmDialogFragment
import unnamed.ConfirmDialogListener
import unnamed.CounterType
import unnamed.CrashReporter
import unnamed.LimitReachedDialogFragment
import unnamed.LimitState
import unnamed.LimitWarningToast
import unnamed.ListSortFilter
import unnamed.ListType
import unnamed.LoginPromptDialog
import unnamed.NavigationAction
import unnamed.OnboardingBalloon
import unnamed.ScreenAction
import unnamed.SubscriptionManager
import unnamed.TabHeaderView
import unnamed.ShowAlign
import unnamed.ViewEditMode
import unnamed.getAppSharedPreferences
import unnamed.hideAnimator
import unnamed.ContextHelper
import unnamed.shareText
import unnamed.showAnimator
import unnamed.showIfAbsent

@AndroidEntryPoint
class ListDetailActivity : BaseMenuEventActivity(), TabHeaderView.HeaderListener {

    companion object

    /**
     * Holds the view/edit mode, the sort option, limit checks and option tracking for this
     * activity instance.
     */
    private val viewModel: ListDetailViewModel by viewModels()

    /**
     * Assigned only in setupHeader and only when the intent carried a list, so any later use
     * throws if the list was missing.
     */
    private lateinit var listDetailsHeader: TabHeaderView
    /**
     * The show and hide helpers check isInitialized so that they do nothing when this view was
     * never bound.
     */
    private lateinit var bottomBanner: BannerView
    /**
     * Registered with the static SubscriptionManager in setupObservers and removed in onDestroy,
     * so the manager stops calling into this screen once it is gone.
     */
    private lateinit var isRegisteredListener: SubscriptionManager.SubscriptionListener
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Only the subscription
     * listener uses this scope, because that listener runs outside lifecycleScope's collectors.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Set only by showBottomSheet for editable lists, because the sheet built for fixed lists is
     * never stored here.
     */
    private var modalSheet: ClearListSection? = null
    private lateinit var sharedPref: SharedPreferences
    /**
     * Null when the intent carried no list, so callers reach it through safe calls.
     */
    private var listDetailFragment: ListDetailFragment? = null
    /**
     * Each flag comes from a boolean intent extra and is false when the extra is missing.
     */
    private var isCreateList: Boolean = false
    private var songList: SongListApiV2Entity? = null
    private var headerContainer: CustomHeaderView? = null
    private var isFixedList: Boolean = false
    private var isRecentList: Boolean = false
    private var isFavoriteList: Boolean = false

    override val isBackEnabled: Boolean = true

    /**
     * These names are passed to trackListOption, and each optionName equals its constant's name.
     */
    enum class ListOptionType(private val optionName: String) {
        EDIT_LIST("EDIT_LIST"),
        CLEAR_LIST("CLEAR_LIST"),
        RENAME_LIST("RENAME_LIST"),
        EXCLUDE_LIST("EXCLUDE_LIST"),
        ;

        fun getOptionName(): String {
            return optionName
        }
    }

    /**
     * Launches the add-songs search screen. Only result code 4000 triggers a limit check:
     * AT_WARNING shows the warning toast, REACHED shows the instant-reached toast, and any other
     * state shows nothing.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 4000) {

            viewModel.checkLimitState(songList!!.id.toLong()) { isAtWarning, limitState ->

                when (limitState) {
                    LimitState.AT_WARNING -> {
                        showLimitWarningToastOn(isAtWarning)
                    }

                    LimitState.REACHED -> {
                        showLimitInstantToastOn(isAtWarning)
                    }

                    else -> {}
                }

            }

        }
    }

    /**
     * A logged-out user only triggers the view model's login request. When logged in, a REACHED
     * limit shows the blocking dialog. Any other state opens the search screen with the fragment's
     * light copy of the list, but only when the fragment reports it is up to date.
     */
    private fun saveSongList() {
        if (AppConfig.getInstance().isLoggedIn()) {
            viewModel.checkLimitState(
                songList!!.id.toLong()
            ) { isAtWarning, limitState ->
                if (limitState == LimitState.REACHED) {
                    showLimitReachedDialogOn(isAtWarning)
                } else {
                    listDetailFragment?.let {
                        if (it.isUpToDate()) {
                            val intent = Intent(this, ListSearchSongsToAddActivity::class.java)
                            intent.putExtra("songList", it.songListLight)
                            resultLauncher.launch(intent)
                        }
                    }
                }
            }
        } else {
            viewModel.requestLogin()
        }
    }

    /**
     * The fixed tag passed to showIfAbsent names this fragment in supportFragmentManager. The two
     * toast helpers below work the same way with their own tags.
     */
    private fun showLimitReachedDialogOn(isAtWarning: Boolean) {
        LimitReachedDialogFragment.newInstance(CounterType.TABS, isAtWarning)
            .showIfAbsent(supportFragmentManager, "LimitReachedDialog")
    }

    private fun showLimitWarningToastOn(isAtWarning: Boolean) {
        LimitWarningToast.newInstance(CounterType.TABS, isAtWarning)
            .showIfAbsent(supportFragmentManager, "LimitWarningToast")
    }

    private fun showLimitInstantToastOn(isAtWarning: Boolean) {
        LimitInstantReachedToast.newInstance(CounterType.TABS, isAtWarning)
            .showIfAbsent(supportFragmentManager, "LimitInstantReachedToast")
    }

    private fun switchToViewMode() {
        viewModel.setMode(ViewEditMode.VIEW)
    }

    /**
     * In edit mode only the confirm button leaves the screen, because cancel and dismiss are
     * no-ops and the user stays. In both branches a newly created list sets result 3000 before
     * finishing, so the caller receives it.
     */
    override fun onBackPressed() {
        if (isEditMode()) {
            showConfirmChangesDialog({
                if (isCreateList) {
                    setResult(3000)
                }
                super.onBackPressed()
            }, {}, {})
        } else {
            if (isCreateList) {
                setResult(3000)
            }
            super.onBackPressed()
        }
    }

    /**
     * The order matters: readIntentExtras must run before setupHeader, which needs songList and
     * the flags, and the header must exist before the onboarding and the observers write to it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.list_detail)
        // Tablets follow the sensor, while phones are locked to portrait.
        requestedOrientation = getPreferredOrientation()
        readIntentExtras()

        headerContainer = findViewById(R.id.list_detail_header_container)
        bottomBanner = requireViewById(R.id.bottom_banner)
        setupHeader()

        Analytics.trackScreen(this, "Lista")

        sharedPref = getAppSharedPreferences()

        // Fixed lists skip the reorder tour because setupHeader removes the custom-order filter
        // for them.
        if (!isFixedList) showReorderOnboardingIfNeeded()

        // Sets the starting banner state. The mode collector in setupObservers later takes edit
        // mode into account as well.
        setBannerVisibility(!subscriptionManager.isRegistered())

        setupObservers()
    }

    /**
     * Tears down the subscription listener and the banner, whose ad is cleared as well.
     */
    override fun onDestroy() {
        if (isFixedList.not()) {
            scope.cancel()
        }
        SubscriptionManager.removeListener(isRegisteredListener)
        hideBottomBanner()
        super.onDestroy()
    }

    /**
     * Opens the sponsorship interstitial only for users who are not registered, and taps from
     * registered users do nothing.
     */
    override fun onLimitCounterClick() {
        if (subscriptionManager.isRegistered().not())
            BannerPatrocineInterstitial.startActivity(this, AnalyticsEvent.LIST_DETAILS_LIMIT_COUNT)
    }

    /**
     * Gives the onboarding balloons access to the sheet so that they can dismiss it or anchor to
     * it.
     */
    fun getModalSheet(): ClearListSection? = modalSheet

    private fun getPreferredOrientation() =
        if (ContextHelper.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


    /**
     * extras!! throws if the intent has no extras at all. A missing songList key only leaves
     * songList null, which setupHeader reports.
     */
    private fun readIntentExtras() {
        this.songList = intent.extras!!.getParcelable<SongListApiV2Entity>("songList")
        this.isCreateList = intent.extras?.getBoolean("createList") ?: false
        this.isFixedList = intent.extras?.getBoolean("isFixedList") ?: false
        this.isRecentList = intent.extras?.getBoolean("isRecentList") ?: false
        this.isFavoriteList = intent.extras?.getBoolean("isFavoriteList") ?: false
        // listType holds the type's local id, so it is compared with MOST_RECENT.idLocal.
        viewModel.setMostRecentList(this.songList?.listType == ListType.MOST_RECENT.idLocal)
    }

    /**
     * Reloads songs only when the choice actually changes. For example, picking MOST_RECENT while
     * it is already selected still stores it but causes no reload.
     */
    private fun applySortOption(sortOption: ListSortFilter) {
        val previousSortOption = viewModel.getSortOption()
        viewModel.onSortOptionSelected(sortOption)
        if (sortOption != previousSortOption) {
            listDetailFragment?.loadSongs()
        }
    }

    /**
     * When the fragment is up to date, a list with songs gets the clear dialog and an empty list
     * gets a toast. The option is tracked even when the fragment is missing or stale.
     */
    fun clearListSongs() {
        listDetailFragment?.apply {
            if (this.isUpToDate()) {
                if (songList!!.cifras.size > 0) {
                    this.showClearListDialog()
                } else {
                    Toast.makeText(
                        this@ListDetailActivity,
                        resources.getString(R.string.toast_clear_list_no_songs),
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }
            }
        }
        viewModel.trackListOption(ListOptionType.CLEAR_LIST)
    }

    /**
     * Starts the hide animation and then clears the loaded ad.
     */
    private fun hideBottomBanner() {
        if (::bottomBanner.isInitialized) {
            bottomBanner.hideAnimator().also { it.start() }
            bottomBanner.clearBanner()
        }
    }

    /**
     * Edit mode always works in custom order, so that filter is forced into both the view model
     * and the header, and songs reload only if another filter was active. The final call reads the
     * mode it just set, so the banner is hidden.
     */
    fun switchToEditMode() {
        val previousSortOption = viewModel.getSortOption()
        val customOrder = ListSortFilter.CUSTOM_ORDER
        viewModel.setSortOption(customOrder)
        listDetailsHeader.setSelectedFilter(customOrder)
        if (previousSortOption != customOrder) {
            listDetailFragment?.loadSongs()
        }
        viewModel.setMode(ViewEditMode.EDIT)
        viewModel.trackListOption(ListOptionType.EDIT_LIST)
        setBannerVisibility(!isEditMode())
    }

    /**
     * The delete dialog opens only for an up-to-date fragment, but the option is tracked every
     * time.
     */
    fun excludeSongs() {
        listDetailFragment?.let {
            if (it.isUpToDate()) {
                it.showDeleteListDialog()
            }
        }
        viewModel.trackListOption(ListOptionType.EXCLUDE_LIST)
    }

    /**
     * Reads the current value of the same mode stream that setupObservers collects.
     */
    private fun isEditMode(): Boolean = viewModel.getMode().value == ViewEditMode.EDIT

    /**
     * Starts the show animation and loads an ad for the view model's banner campaign.
     */
    private fun showBottomBanner() {
        if (::bottomBanner.isInitialized) {
            bottomBanner.showAnimator().also { it.start() }
            with(bottomBanner) {
                loadAd(this@ListDetailActivity, viewModel.getBannerCampaign())
            }
        }
    }

    private fun refreshTitle(newName: String) {
        listDetailsHeader.setTitle(newName)
    }

    /**
     * Passes refreshTitle so that a confirmed rename also updates the header title.
     */
    fun showRenameDialog() {
        listDetailFragment?.let {
            if (it.isUpToDate()) {
                it.showRenameDialog(this::refreshTitle)
            }
        }
        viewModel.trackListOption(ListOptionType.RENAME_LIST)
    }


    /**
     * Builds the header and the fragment only when a list was given, and otherwise records an
     * exception, leaving both uninitialized.
     */
    private fun setupHeader() {
        songList?.let { songList ->
            this.listDetailsHeader = TabHeaderView(this).apply {
                headerListener = this@ListDetailActivity
                val availableFilters = mutableListOf<ListSortFilter>().apply {
                    addAll(viewModel.getSortOptions().toTypedArray())
                }
                var selectedFilter = viewModel.getSortOption()
                // Fixed lists cannot be reordered, so custom order is removed. If it was the
                // stored choice, MOST_RECENT replaces it in both the header and the view model.
                if (isFixedList) {
                    val customOrder = ListSortFilter.CUSTOM_ORDER
                    availableFilters.remove(customOrder)
                    if (selectedFilter == customOrder) {
                        selectedFilter = ListSortFilter.MOST_RECENT
                        viewModel.setSortOption(selectedFilter)
                    }
                    setupFixedListMode()
                }

                setFilters(availableFilters.toList(), selectedFilter)
                setTitle(songList.getFormattedName(this.resources))
                if (isRecentList) setupRecentListMode()
            }

            headerContainer?.setView(listDetailsHeader)

            // Copied into a local val so that the null check below smart-casts, which the mutable
            // property would not allow inside apply.
            val header = headerContainer
            this.listDetailFragment = ListDetailFragment().apply {
                bindSongList(songList)
                setShouldOpenSearch(isCreateList)
                if (header != null) {
                    setScrollListener(header.getCustomScrollListener())
                }
            }

            // commitAllowingStateLoss still commits after the state is saved, at the cost that the
            // change can be lost if the activity is restored.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.listDetailContent,
                    listDetailFragment!!,
                    ListDetailFragment::class.java.simpleName
                )
                .commitAllowingStateLoss()

        } ?: CrashReporter.getInstance().recordException(IllegalStateException("Fail to load Song List"))
    }

    /**
     * Moves only the header's highlighted filter, and the view model's sort option stays as it is.
     */
    private fun resetFilterToCustomOrder() {
        listDetailsHeader.setSelectedFilter(ListSortFilter.CUSTOM_ORDER)
    }

    /**
     * Once this is false, showReorderOnboardingIfNeeded never shows the tour again from these
     * preferences.
     */
    private fun markReorderOnboardingShown() {
        sharedPref.edit().putBoolean("shouldShowReorderOnBoarding", false).apply()
    }

    /**
     * Each collector inside repeatOnLifecycle starts on resume, is cancelled on pause, and
     * restarts on the next resume.
     */
    private fun setupObservers() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.getActions().collect { action ->
                        when (action) {
                            // The prompt's action opens login, while OpenCCIDAction opens login
                            // directly without asking. Other actions are ignored.
                            ScreenAction.AskForLoginDialogAction ->
                                LoginPromptDialog.create {
                                    CifraClubApp.showLogin(this@ListDetailActivity)
                                }.show(supportFragmentManager, "AskForLoginDialog")

                            ScreenAction.OpenCCIDAction ->
                                CifraClubApp.showLogin(this@ListDetailActivity)

                            else -> {}
                        }
                    }
                }

                // Fixed lists get no count observation, so their limit counter is never set.
                if (!isFixedList) {
                    launch {
                        viewModel.observeTabsCount(songList!!.id.toLong())
                            .collect { tabsCount ->
                                val isPro = subscriptionManager.isRegistered()
                                val tabsLimit = viewModel.getTabsLimit(isPro)
                                updateLimitCounter(tabsCount, tabsLimit, isPro)
                            }
                    }
                }

                // The banner shows only for non-subscribers in VIEW mode. For example, a
                // non-subscriber who enters EDIT mode has it hidden.
                launch {
                    viewModel.getMode().collect {
                        val isPro = subscriptionManager.isRegistered()
                        val bannerVisibility = !isPro && it == ViewEditMode.VIEW
                        setBannerVisibility(bannerVisibility)
                    }
                }
            }
        }

        // For editable lists, a plan change re-applies the banner, then takes one count value and
        // refreshes the counter with the new plan's limit. The banner switch on the UI thread runs
        // for every list, fixed ones included.
        isRegisteredListener = object : SubscriptionManager.SubscriptionListener {
            override fun onRegistrationChanged(isRegistered: Boolean) {
                if (!isFixedList) {
                    scope.launch {
                        setBannerVisibility(!isRegistered)
                        val tabsCount = viewModel.observeTabsCount(songList!!.id.toLong()).first()
                        val tabsLimit = viewModel.getTabsLimit(isRegistered)
                        updateLimitCounter(tabsCount, tabsLimit, isRegistered)
                    }
                }

                runOnUiThread {
                    when (isRegistered) {
                        true -> hideBottomBanner()
                        else -> showBottomBanner()
                    }
                }
            }
        }.also { SubscriptionManager.addListener(it) }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Builds the share link from the user's id and the list's site id and passes it to shareText
     * with the localized share title.
     */
    private fun shareList() {
        val user = AppConfig.getInstance().getUser()
        val url = String
            .format("https://www.chordsite.example/musico/%s/repertorio/%s/", user?.userId, songList?.idCifraClub)
        shareText(this, url, getString(R.string.my_list_share))
    }

    /**
     * Runs on the IO dispatcher because showBottomSheet suspends on the public-state lookup, and
     * it reports the sheet to the view model afterwards.
     */
    override fun openBottomSheet() {
        lifecycleScope.launch(Dispatchers.IO) {
            showBottomSheet()
            viewModel.onBottomSheetShown()
        }
    }

    /**
     * Fixed lists get a sheet with only the clear action, and that sheet is not stored. Otherwise
     * the public-state lookup decides the privacy action: it is enabled only when the list's site
     * id is non-null and isPublic is true, so a null result counts as not public.
     */
    private suspend fun showBottomSheet() {
        if (isFixedList) {
            ClearListSection({ clearListSongs() }).show(supportFragmentManager, "")
            return
        }
        val isPublic = viewModel.isListPublic(songList!!.id.toLong())
        val isPublicActionEnable = songList?.idCifraClub != null && isPublic == true

        modalSheet = ClearListSection(
            { clearListSongs() },
            { shareList() },
            { showRenameDialog() },
            { excludeSongs() },
            { showPublicDialog(isPublic) },
            isPublicActionEnable,
            { switchToEditMode() },
        )
        modalSheet?.show(supportFragmentManager, "")
    }

    /**
     * The dialog is not cancelable, so only its buttons close it. The positive button runs
     * onConfirm and the negative button runs onCancel.
     */
    private fun showConfirmChangesDialog(
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        onDismiss: () -> Unit
    ) {
        ConfirmDialogFragment.Builder()
            .setTitleText(getString(R.string.my_lists_edit_mode_confirm_changes_dialog_title))
            .setMessageText(getString(R.string.my_lists_edit_mode_confirm_changes_dialog_message))
            .setNegativeButtonText(getString(R.string.my_lists_edit_mode_confirm_changes_dialog_negative_btn))
            .setPositiveButtonText(getString(R.string.my_lists_edit_mode_confirm_changes_dialog_positive_btn))
            .setOnCancelListener(onDismiss)
            .setListener(object : ConfirmDialogListener {
                override fun onCancel() = onCancel.invoke()
                override fun onConfirm() = onConfirm.invoke()
            })
            .build().apply { isCancelable = false }.showIfAbsent(supportFragmentManager, "editModeConfirmChangesDialog")
    }

    private fun showPublicDialog(isPublic: Boolean?) {
        // Confirm makes the list public, cancel private; the message tells the current state.
        ConfirmDialogFragment.Builder()
            .setTitleText(getString(R.string.list_option_privacy))
            .setMessageText(getString(if (isPublic == true) R.string.list_privacy_is_public else R.string.list_privacy_is_private))
            .setNegativeButtonText(getString(R.string.list_privacy_private))
            .setPositiveButtonText(getString(R.string.list_privacy_public))
            .setListener(object : ConfirmDialogListener {
                // songList is passed as it stands, so the view model receives null when the intent
                // had no list.
                override fun onConfirm() = viewModel.setListVisibility(songList, true)
                override fun onCancel() = viewModel.setListVisibility(songList, false)
            })
            .build().show(supportFragmentManager, "")
    }

    /**
     * The preference defaults to true, so the tour shows on the first visit. It is marked shown
     * right away, so leaving mid-tour does not repeat it.
     */
    private fun showReorderOnboardingIfNeeded() {
        if (sharedPref.getBoolean("shouldShowReorderOnBoarding", true)) {
            resetFilterToCustomOrder()
            buildReorderOnboarding().show()
            markReorderOnboardingShown()
        }
    }

    /**
     * In edit mode a new filter is applied only after confirmation, which also returns the screen
     * to view mode. Cancel or dismiss puts the header back to custom order, which edit mode keeps.
     */
    override fun onFilterSelected(sortOption: ListSortFilter) {
        if (isEditMode()) {
            showConfirmChangesDialog({
                switchToViewMode()
                applySortOption(sortOption)
            }, {
                resetFilterToCustomOrder()
            }, {
                resetFilterToCustomOrder()
            })
        } else {
            applySortOption(sortOption)
        }
    }

    /**
     * Leaving edit mode asks for confirmation first. After that, or directly in view mode, this
     * goes through saveSongList's login and limit checks.
     */
    override fun onDeleteSongRequested() {
        if (isEditMode()) {
            showConfirmChangesDialog({
                switchToViewMode()
                saveSongList()
            }, {}, {})
        } else {
            saveSongList()
        }
    }

    // The first balloon's Next button opens the bottom sheet and shows the second balloon.
    private fun buildReorderOnboarding(): OnboardingBalloon {
        // The second step anchors on the bottom sheet. Back closes the sheet and rebuilds the
        // first step, while Close or a dismiss closes the sheet.
        val secondBalloon = OnboardingBalloon(
            title = resources.getString(R.string.reorder_onboarding_title_2),
            message = resources.getString(R.string.reorder_onboarding_message_2),
            countingText = resources.getString(R.string.balloon_onboarding_count, 2, 2),
            primaryButton =
                ActionSpec(
                    resources.getString(R.string.reorder_onboarding_primary_button_2),
                    NavigationAction.Close,
                ),
            secondaryButton =
                ActionSpec(
                    resources.getString(R.string.reorder_onboarding_secondary_button_2),
                    NavigationAction.Back,
                    onAction = {
                        getModalSheet()?.dismiss()
                        buildReorderOnboarding().show()
                    },
                ),
            onDismissListener = {
                getModalSheet()?.dismiss()
            },
            showAlign = ShowAlign.Top,
            viewId = R.id.modal_bottom_sheet,
            context = this,
            lifecycleOwner = this,
            arrowPositionRules = AlignmentMode.ALIGN_BALLOON,
            arrowPosition = 0.07f,
        )
        // The first step anchors on the more button, and its Next button calls showSecondBalloon.
        return OnboardingBalloon(
            title = resources.getString(R.string.reorder_onboarding_title_1),
            message = resources.getString(R.string.reorder_onboarding_message_1),
            countingText = resources.getString(R.string.balloon_onboarding_count, 1, 2),
            primaryButton =
                ActionSpec(
                    resources.getString(R.string.reorder_onboarding_primary_button_1),
                    NavigationAction.Next,
                    onAction = {
                        showSecondBalloon(secondBalloon)
                    },
                ),
            showAlign = ShowAlign.Bottom,
            viewId = R.id.more_button,
            context = this,
            lifecycleOwner = this,
        )
    }

    /**
     * The header gets the count, the limit and the plan, plus a highlight test that is true for
     * AT_WARNING or REACHED. That state is computed once per call.
     */
    private suspend fun updateLimitCounter(tabsCount: Int, currentLimit: Int, isPro: Boolean) {
        val limitState = viewModel.getLimitState(isPro, songList!!.id.toLong())
        listDetailsHeader.setTabsCountLimit(
            tabsCount, currentLimit, isPro
        ) { limitState == LimitState.AT_WARNING || limitState == LimitState.REACHED }
    }

    /**
     * Every banner change goes through here, so the isInitialized guards in both helpers apply.
     */
    private fun setBannerVisibility(isVisible: Boolean) {
        if (isVisible) {
            showBottomBanner()
        } else {
            hideBottomBanner()
        }
    }

    /**
     * Opens the sheet and then waits until the sheet has started. Posting to the recycler view
     * lets row 0 be laid out before the balloon anchors to its icon, and if the sheet or that row
     * is missing, no balloon is shown.
     */
    private fun showSecondBalloon(balloon: OnboardingBalloon) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                showBottomSheet()
                viewModel.onBottomSheetShown()
            }
            val anchor = getModalSheet()
            anchor?.lifecycleScope?.launchWhenStarted {
                val recyclerView = anchor.view?.findViewById<RecyclerView>(R.id.recycler_view)
                recyclerView?.post {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                    viewHolder?.itemView?.findViewById<View>(R.id.icon)?.also {
                        balloon.show(it)
                    }
                }
            }
        }
    }

}
