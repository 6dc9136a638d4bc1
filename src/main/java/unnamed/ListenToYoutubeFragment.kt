package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.listenTo.youtube.ListenToYoutubeViewModel
import com.fennenex.cifraclub.presentation.listenTo.youtube.YoutubeVideosState
import kotlinx.coroutines.launch

/** The listen screen's YouTube page: the videos found for the song, picked with a tap. */
class ListenToYoutubeFragment : Fragment() {

    // The host activity's view model factory (the app graph's view models), kept by this page.
    private val viewModel: ListenToYoutubeViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private var binding: ListenToLocalSongsBinding? = null
    private var onVideoClick: ((YoutubeVideo) -> Unit)? = null
    private var nestedScrollingEnabled = true

    fun setYoutubeClickListener(listener: Function1<in YoutubeVideo, Unit>) {
        onVideoClick = { listener(it) }
    }

    fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollingEnabled = enabled
        binding?.songsRecyclerView?.isNestedScrollingEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ListenToLocalSongsBinding.inflate(inflater)
        this.binding = binding
        binding.songsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.songsRecyclerView.isNestedScrollingEnabled = nestedScrollingEnabled
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        viewModel.searchOnYoutube(args.getString(SONG_NAME, ""), args.getString(ARTIST_NAME, ""))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val binding = binding ?: return@collect
                binding.progressBar.setVisible(state is YoutubeVideosState.Loading)
                val videos = (state as? YoutubeVideosState.Success)?.videos.orEmpty()
                binding.statusMessage.setVisible(state !is YoutubeVideosState.Loading && videos.isEmpty())
                binding.statusMessage.setText(R.string.listen_no_results_youtube)
                binding.songsRecyclerView.adapter = VideoListAdapter(videos, { onVideoClick?.invoke(it) }, Glide.with(requireContext()))
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARTIST_NAME = "artist_name"
        private const val SONG_NAME = "song_name"

        fun newInstance(artistName: String, songName: String) = ListenToYoutubeFragment().apply {
            arguments = Bundle().apply {
                putString(ARTIST_NAME, artistName)
                putString(SONG_NAME, songName)
            }
        }
    }
}
