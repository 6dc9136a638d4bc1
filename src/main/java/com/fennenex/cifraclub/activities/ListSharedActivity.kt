/*
 * Shows a shared song list whose id comes from the launching intent, loading it through
 * ListSharedViewModel and switching the header and body views by result. onCreate binds the views,
 * observes the LiveData of results and starts collecting one-off actions, while onResume triggers
 * the load, so the list is fetched again each time the screen resumes. An HTTP 403 shows the
 * private-list view with a login dialog, success swaps in a titled header and adds the list
 * fragment once, and every other result shows the error text.
 */
package com.fennenex.cifraclub.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.CustomHeaderView
import com.fennenex.cifraclub.customViews.PrivateListSharedView
import com.fennenex.cifraclub.fragments.ListSharedFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.ApiResult
import unnamed.ListSharedAction
import unnamed.ListSharedHeaderView
import unnamed.LoginDialogBuilder
import unnamed.LoginPromptDialog
import unnamed.RemoteConfig
import unnamed.Songbook2

@AndroidEntryPoint
class ListSharedActivity : Hilt_ListSharedActivity(), ListSharedHeaderView.ListSharedHeaderListener {

    private var listFragment: ListSharedFragment? = null
    private var customHeaderView: CustomHeaderView? = null
    @Inject
    lateinit var remoteConfig: RemoteConfig
    private var errorView: TextView? = null
    private var privateListView: PrivateListSharedView? = null

    private var sharedListId: Long? = null
    private lateinit var customListSharedHeaderView: ListSharedHeaderView
    private val viewModel: ListSharedViewModel by viewModels()

    /**
     * Reports the mutable backPressEnabled flag, so other code can change the answer at runtime.
     */
    override fun isBackEnabled(): Boolean = backPressEnabled
    var backPressEnabled: Boolean = true

    override fun onHeaderBackClick() {
        onBackPressed()
    }

    private fun readSharedListId() {
        // Throws if the intent has no extras or the value is not numeric; a missing key leaves the
        // id null, and then no load is ever requested.
        sharedListId = intent.extras!!.getString("sharedListId")?.toLong()
    }

    private fun getArtistImageUrlPrefix(): String {
        // Joins the CDN prefix and the artist image path from remote config; each cast throws if
        // its value is not a String.
        return remoteConfig.get(RemoteConfig.RemoteConfigKey.IMAGES_CDN_PREFIX) as String +
            remoteConfig.get(RemoteConfig.RemoteConfigKey.ARTIST_50X50_IMAGE_PATH) as String
    }

    private fun requestSharedList() {
        // With a null id nothing is requested and the views keep their layout defaults.
        sharedListId?.let { viewModel.loadSongs(it) }
    }

    private fun observeViewModel() {
        // LiveData delivers the latest result again whenever the activity becomes active, so
        // handleState can run several times for the same data.
        viewModel.songs.observe(this) { handleState(it) }
    }

    private fun handleState(state: ApiResult<Songbook2>) {
        when (state) {
            is ApiResult.Error.HttpError -> {
                // 403 means the list is private
                if (state.code == 403) {
                    // Every branch builds a fresh header view and replaces the previous one in the
                    // container, so no header state carries over between results.
                    customListSharedHeaderView = ListSharedHeaderView(this).apply {
                        setListSharedHeaderListener(this@ListSharedActivity)
                    }
                    customHeaderView?.setView(customListSharedHeaderView)
                    privateListView?.visibility = View.VISIBLE
                    privateListView?.onClick = {
                        LoginDialogBuilder()
                            .setCancelable(true)
                            .setDismissOnClose(true)
                            .show(this@ListSharedActivity)
                    }
                } else {
                    showError()
                }
            }
            is ApiResult.Success -> {
                errorView?.visibility = View.GONE
                privateListView?.visibility = View.GONE
                customListSharedHeaderView = ListSharedHeaderView(this).apply {
                    setListSharedHeaderListener(this@ListSharedActivity)
                    title = state.data.title
                }
                val imageUrlPrefix = getArtistImageUrlPrefix()
                state.data.songs?.forEach {
                    // The items are changed in place and may be delivered again, so the startsWith
                    // check stops a second prefix: "a.jpg" becomes prefix + "a.jpg" once and then
                    // stays unchanged.
                    if (it.artist.image?.startsWith(imageUrlPrefix) != true) {
                        it.artist.image =
                            imageUrlPrefix + it.artist.image
                    }
                }
                customHeaderView?.setView(customListSharedHeaderView)
                // Looking the fragment up by tag reuses one restored after recreation or added by
                // an earlier success, so fragments are not stacked; a reused fragment is not given
                // the new data.
                listFragment = supportFragmentManager
                    .findFragmentByTag(ListSharedFragment::class.java.simpleName) as ListSharedFragment?
                if (listFragment == null) {
                    listFragment = ListSharedFragment.newInstance(state.data)
                    // The header's scroll listener is attached only to a newly created fragment.
                    customHeaderView?.let { listFragment?.setScrollListener(it.getCustomScrollListener()) }
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.listSharedContent, listFragment!!,
                            ListSharedFragment::class.java.simpleName
                        )
                        .commitAllowingStateLoss()
                }
            }

            else -> {
                showError()
            }
        }
    }

    private fun showError() {
        customListSharedHeaderView = ListSharedHeaderView(this).apply {
            setListSharedHeaderListener(this@ListSharedActivity)
        }
        customHeaderView?.setView(customListSharedHeaderView)
        errorView?.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.list_shared)
        readSharedListId()
        customHeaderView = findViewById(R.id.list_shared_header_container)
        errorView = findViewById(R.id.error_list)
        privateListView = findViewById(R.id.private_list_shared)

        observeViewModel()
        Analytics.logScreen(this, "Lista")
        observeActions()
    }

    override fun onResume() {
        // The request runs before super.onResume, on every resume and not only the first.
        requestSharedList()
        super.onResume()
    }

    private fun observeActions() {
        lifecycleScope.launch {
            // Collection lasts for the whole lifecycleScope, and each action reaches only this
            // collector.
            viewModel.actionFlow.collect {
                when (it) {
                    ListSharedAction.AskForLoginDialogAction -> {
                        LoginPromptDialog.FACTORY.create { CifraClubApp.showLogin(this@ListSharedActivity) }
                            .show(supportFragmentManager, "AskForLoginDialog")
                    }

                    ListSharedAction.OpenCCIDAction -> CifraClubApp.showLogin(this@ListSharedActivity)

                    else -> {}
                }
            }
        }
    }
}
