package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.fragments.moreFragment.MoreViewModel
import com.fennenex.cifraclub.presentation.screens.contrib.ContribActivity
import com.fennenex.cifraclub.presentation.screens.genres.GenresActivity
import com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription.ManageSubscriptionActivity
import unnamed.MenuItem2.MenuItemType

/**
 * The shell's More tab: login cell, top lists, genres, send a song, legal and support pages, the
 * sister apps and the social networks, as MoreViewModel lists them for the user's state.
 */
class MoreFragment : Fragment() {
    private lateinit var viewModel: MoreViewModel
    private lateinit var adapter: MoreListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PreferenceStore.init(requireActivity())
        viewModel = MoreViewModel(requireActivity().application, IsModeratorUserUseCase(), NewFeatureEnableUseCase())
        viewModel.getShouldShowSendCifraNewOptionTag()
        adapter = MoreListAdapter(requireContext(), emptyList())
        adapter.setItemClickListener(::onItemClick)
        adapter.setLoginCellListener(object : LoginBlockView.LoginCellListener {
            override fun onContentClick() = CifraClubApp.showLogin(requireActivity())

            override fun onExitClick() = viewModel.logoutDialog.show(childFragmentManager, "logout")
        })
        view.findViewById<RecyclerView>(R.id.more_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MoreFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        val registered = DaggerAppComponent.from(requireContext()).subscriptionManager().isRegistered()
        // A subscription registered on this device was bought through the store's billing.
        adapter.setItems(viewModel.buildMenuItems(registered, registered))
    }

    private fun onItemClick(item: MenuItem2) {
        val activity = requireActivity()
        when (item.type) {
            MenuItemType.TOP_CIFRAS -> TopCifrasLauncher().apply { setOrigin(CifraOrigin.TOP_CIFRAS_INTERNAL) }.launch(activity)
            MenuItemType.TOP_ARTISTS -> TopArtistLauncher().apply { setOrigin(CifraOrigin.TOP_ARTIST_INTERNAL) }.launch(activity)
            MenuItemType.MUSIC_STYLES -> startActivity(Intent(activity, GenresActivity::class.java))
            MenuItemType.SEND_CIFRA -> startActivity(Intent(activity, ContribActivity::class.java))
            MenuItemType.TERMS -> WebBrowserLauncher.open(activity, AppConfig.getInstance().termsOfUseUrl)
            MenuItemType.PRIVACY_POLICY -> WebBrowserLauncher.open(activity, CifraClubApp.privacyUrl)
            MenuItemType.SUPPORT -> WebBrowserLauncher.open(activity, getString(R.string.support_url))
            MenuItemType.MANAGE_SUBSCRIPTION -> startActivity(Intent(activity, ManageSubscriptionActivity::class.java))
            MenuItemType.CIFRA_CLUB_PRO ->
                InterstitialLauncher(activity, null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, AnalyticsEvent.BE_PRO_BUTTON).show()
            MenuItemType.TUNER, MenuItemType.METRONOME, MenuItemType.PALHETA, MenuItemType.PALCOMP3, MenuItemType.LETRAS ->
                AppLauncher.openPackage(activity, item.packageName)
            MenuItemType.FACEBOOK, MenuItemType.TWITTER, MenuItemType.INSTAGRAM, MenuItemType.YOUTUBE, MenuItemType.TIKTOK ->
                BrowserOpener.openInExternalBrowser(activity, getString(R.string.social_url, item.type.name.lowercase()))
            else -> Unit
        }
    }
}
