/*
 * Hosts the song-lists screen in Compose and turns its callbacks into navigation, toasts and an
 * interstitial on the host activity, which must be a BaseActivity. The view model is scoped to
 * this fragment but built by the activity's default factory. onStart syncs when SyncManager asks
 * for it, and onResume reloads the lists and installs the login listener again. The create-list
 * flow goes through resultLauncher, so a returning result can trigger a reload.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.fennenex.cifraclub.feature.listslimit.components.LimitInstantReachedToast
import com.fennenex.cifraclub.activities.BaseActivity
import com.fennenex.cifraclub.presentation.screens.mylists.MyListsViewModel
import com.fennenex.cifraclub.ui.list.detail.ListDetailActivity

class MyListsFragment : BaseFragment() {

    // The view model comes from the app's graph, as in the app's injected screens.
    private val viewModel: MyListsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * This is registered as a field initializer because AndroidX requires registration before the
     * fragment is started. Only a result code of 3000 triggers a reload, through
     * reloadLists(true).
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 3000) {
            viewModel.reloadLists(true)
        }
    }

    // The list detail screen, started by class name until it is in the build.
    fun updateLoadingState(isVisible: Boolean) = viewModel.updateLoadingState(isVisible)

    /**
     * A new launcher is built on each call, and the cast fails if the fragment is detached or
     * hosted by another activity type.
     */
    private fun showProInterstitial() {
        InterstitialLauncher((activity as BaseActivity), null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, AnalyticsEvent.LIST_DETAILS_LIMIT_COUNT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        Logger3.getInstance().log("2131886471 ${MyListsFragment::class.java.name}")
        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed rather
            // than when the view is detached, so it follows onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {
                    // Fixed lists open the detail screen with isFixedList plus a recent or
                    // favorites flag taken from fixedListType, while created lists pass only the
                    // list entity. A new list also sets createList and starts through
                    // resultLauncher, so its result reaches the reload check. Each toast is shown
                    // on the host's fragment manager under its own tag.
                    MyListsScreen.Screen(
                        onCardClick = (activity as BaseActivity)::initAds,
                        onIncreaseLimitClick = ::showProInterstitial,
                        onFixedListClick = { fixedListType, songListApiV2Entity ->
                            val intent = Intent(activity, ListDetailActivity::class.java)
                            intent.putExtra("songList", songListApiV2Entity)
                            intent.putExtra("isFixedList", true)
                            intent.putExtra("isRecentList", fixedListType == FixedListType.RECENT)
                            intent.putExtra("isFavoriteList", fixedListType == FixedListType.FAVORITES)
                            startActivity(intent)
                        },
                        onCreatedListClick = { songListApiV2Entity ->
                            val intent = Intent(activity, ListDetailActivity::class.java)
                            intent.putExtra("songList", songListApiV2Entity)
                            startActivity(intent)
                        },
                        showLimitWarningToast = { limitType: ListLimitType, isLogged: Boolean ->
                            LimitWarningToast.newInstance(limitType, isLogged).showIfAbsent((activity as BaseActivity).supportFragmentManager, "LimitWarningToast")
                        },
                        showLimitInstantReachedToast = { limitType: ListLimitType, isLogged: Boolean ->
                            LimitInstantReachedToast.newInstance(limitType, isLogged).showIfAbsent((activity as BaseActivity).supportFragmentManager, "LimitInstantReachedToast")
                        },
                        onCreateListActivity = { songListApiV2Entity ->
                            val intent = Intent(activity, ListDetailActivity::class.java)
                            intent.putExtra("songList", songListApiV2Entity)
                            intent.putExtra("createList", true)
                            resultLauncher.launch(intent)
                        },
                        viewModel = viewModel
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the lists are fetched again after returning from the
        // detail screen. The listener is set again each time and calls initAds on the host.
        viewModel.loadLists()
        viewModel.setLoginRequestListener {
            (activity as BaseActivity).initAds()
        }
    }

    override fun onStart() {
        // isAdded guards the context read, and both the sync decision and the sync itself happen
        // before super.onStart().
        if (isAdded && SyncManager.getInstance().shouldSync(context)) {
            SyncManager.getInstance().sync()
        }
        super.onStart()
    }
}
