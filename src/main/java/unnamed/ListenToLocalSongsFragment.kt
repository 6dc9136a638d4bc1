package unnamed

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.listenTo.localSongs.ListenToLocalSongsState
import com.fennenex.cifraclub.presentation.listenTo.localSongs.ListenToLocalSongsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Lists the songs stored on the device, driven by [viewModel]'s state, and asks
 * for the permission needed to read them.
 */
@AndroidEntryPoint
class ListenToLocalSongsFragment : BaseHiltFragment() {

    private val viewModel: ListenToLocalSongsViewModel by viewModels()
    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is started. The granted flag goes straight to the view model.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onPermissionChanged(granted)
        }

    //region Views
    private lateinit var requiredActivity: FragmentActivity
    private lateinit var binding: ListenToLocalSongsBinding
    private lateinit var localSongsAdapter: SongListAdapter
    //endregion

    //region State
    // Called when the user picks a local song.
    private var onLocalSongClick: ((LocalSong) -> Unit)? = null

    private var nestedScrollingEnabled: Boolean = true

    /**
     * Before onCreateView (a pager selects its page before it makes the pages' views) the value is
     * only stored; setupRecyclerView applies it.
     */
    fun setNestedScrollingEnabled(nestedScrollingEnabled: Boolean) {
        this.nestedScrollingEnabled = nestedScrollingEnabled
        if (::binding.isInitialized) binding.songsRecyclerView.isNestedScrollingEnabled = nestedScrollingEnabled
    }

    /**
     * Can be set at any time, since the adapter's click lambda reads this field on each click.
     */
    fun setOnLocalSongClickListener(onLocalSongClick: (LocalSong) -> Unit) {
        this.onLocalSongClick = onLocalSongClick
    }
    //endregion

    //region Permission
    /**
     * Asks for the storage permission again when a rationale may be shown,
     * otherwise sends the user to the app's settings screen, where it can be granted.
     */
    private fun liberateAccessMusic() {
        val permission = if (SDK_INT >= TIRAMISU) READ_MEDIA_AUDIO else READ_EXTERNAL_STORAGE
        when {
            ActivityCompat.shouldShowRequestPermissionRationale(
                requiredActivity,
                permission
            ) -> {
                permissionLauncher.launch(permission)
            }
            else -> {
                // Send to settings
                Intent().also {
                    it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", requiredActivity.packageName, null)
                    it.data = uri
                    startActivity(it)
                }
            }
        }
    }

    /**
     * Tries to obtain music permission
     */
    private fun checkStoragePermission() {
        // Skips while loading, so each resume doesn't reload. After access was refused it only
        // loads once granted, without re-prompting. In NoAccess the user acts through the status
        // message instead.
        if (viewModel.state.value == ListenToLocalSongsState.Loading) {
            return
        }

        // Android 13 and later use the audio media permission
        val permission = if (SDK_INT >= TIRAMISU) {
            READ_MEDIA_AUDIO
        } else {
            READ_EXTERNAL_STORAGE
        }
        when (ContextCompat.checkSelfPermission(requiredActivity, permission)) {
            PackageManager.PERMISSION_GRANTED -> viewModel.loadLocalSongs()
            else -> if (viewModel.state.value != ListenToLocalSongsState.NoPermission) {
                permissionLauncher.launch(permission)
            }
        }
    }
    //endregion

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListenToLocalSongsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    /**
     * Runs on every resume, so permission state is checked again after the user comes back from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        checkStoragePermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before setupRecyclerView, which passes it to the adapter.
        requiredActivity = requireActivity()
        readArguments()
        setupRecyclerView()
        setupObservers()
    }
    //endregion

    private fun readArguments() {
        arguments?.let {
            // Missing keys fall back to an empty string.
            viewModel.songName = it.getString("song_name", "")
            viewModel.artistName = it.getString("artist_name", "")
        }
    }

    //region Observers
    private fun setupObservers() {
        // Started after setupRecyclerView because dispatchState uses the adapter and binding.
        lifecycleScope.launch {
            viewModel.state.collect(::dispatchState)
        }
    }
    //endregion

    //region RecyclerView
    /**
     * Sets up the recycler view with an empty adapter
     */
    private fun setupRecyclerView() {
        localSongsAdapter = SongListAdapter(requiredActivity) { onLocalSongClick?.invoke(it) }

        binding.songsRecyclerView.apply {
            isNestedScrollingEnabled = nestedScrollingEnabled
            layoutManager = LinearLayoutManager(this@ListenToLocalSongsFragment.context)
            adapter = localSongsAdapter
        }
    }

    private fun dispatchState(state: ListenToLocalSongsState) {
        // -1 marks "no message" and leaves the current text unchanged.
        var statusMessageRes = -1
        // A no-op by default, so only NoAccess makes tapping the message do anything.
        var statusMessageAction: () -> Unit = {}
        var showStatusMessage = false
        // The bar shows by default, so Loading shows only the progress bar.
        var showProgressBar = true
        when(state){
            ListenToLocalSongsState.Loading -> {}
            ListenToLocalSongsState.NoPermission -> {
                statusMessageRes = R.string.liberate_lib_musics_access
                statusMessageAction = ::liberateAccessMusic
                showProgressBar = false
                showStatusMessage = true
            }
            is ListenToLocalSongsState.Success -> {
                if (state.songs.isEmpty()) {
                    statusMessageRes = R.string.listen_no_results_local
                    showProgressBar = false
                    showStatusMessage = true
                } else {
                    // Non-empty results hide the status message because showStatusMessage stays
                    // false.
                    localSongsAdapter.updateSongs(state.songs)
                    showProgressBar = false
                }
            }
            ListenToLocalSongsState.Idle -> {
                showProgressBar = false
            }
        }

        binding.progressBar.setVisible(showProgressBar)
        (binding.statusMessage).apply {
            setVisible(showStatusMessage)
            if (statusMessageRes != -1) {
                text = resources.getString(statusMessageRes)
            }
            // Reassigned on every state, so an earlier state's action never lingers.
            setOnClickListener {
                statusMessageAction.invoke()
            }
        }
    }
    //endregion

    //region Static methods
    companion object {
        fun newInstance(
            songName: String,
            artistName: String
        ): ListenToLocalSongsFragment {
            val fragment = ListenToLocalSongsFragment()
            val bundle = Bundle()
            // These keys must match the ones read in readArguments.
            bundle.putString("song_name", songName)
            bundle.putString("artist_name", artistName)
            fragment.arguments = bundle
            return fragment
        }
    }
    //endregion
}
