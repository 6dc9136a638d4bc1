package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.GenreActivity
import com.fennenex.cifraclub.activities.YouTubeVideoActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The page of one genre (GenreActivity's "genre" and "url"): the genre's highlights, top songs,
 * top artists and video lessons, in the home tab's rows.
 */
class GenreFragment : Fragment(), ScreenEvents {
    companion object {
        @JvmStatic
        fun newInstance(genre: String?, url: String?) = GenreFragment().apply { arguments = bundleOf("genre" to genre, "url" to url) }
    }

    private lateinit var adapter: HomeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = requireActivity()
        adapter = HomeAdapter(activity, ImageSelector(activity), DateHelper(), ColorHelper(), GetBannerKeywordsUseCase(Dispatchers.IO)).apply {
            primaryColumns = 10
            secondaryColumns = 5
            listener = this@GenreFragment
        }
        return RecyclerView(activity).apply {
            id = R.id.mainRecycler
            layoutManager = LinearLayoutManager(activity)
            adapter = this@GenreFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = requireArguments().getString("url") ?: return
        val genres = DaggerAppComponent.from(requireContext()).genreService()
        viewLifecycleOwner.lifecycleScope.launch {
            val result = genres.fetchGenre(url, if (Locale.getDefault().language == "es") "es" else null)
            (activity as? GenreActivity)?.progressBar?.visibility = View.GONE
            if (result is ApiResult.Success) adapter.assembleListAndSubmit(result.data, null)
            else Toast.makeText(requireContext(), R.string.server_error_description, Toast.LENGTH_LONG).show()
        }
    }

    override fun handleClick(artistInfo: ArtistInfo) {
        ArtistIntentBuilder().apply {
            withArtistUrl(artistInfo.url)
            withArtistName(artistInfo.name)
            withCifraOrigin(ListSource.HOME_TOP_ARTISTS)
        }.start(requireActivity())
    }

    override fun handleState(lesson: LessonSong) {
        CifraNavigator().apply {
            withSongName(lesson.name)
            withSongUrl(lesson.url)
            lesson.artist?.let {
                withArtistUrl(it.url)
                withArtistName(it.name)
            }
            withCifraOrigin(ListSource.HOME_TOP_CIFRAS)
        }.start(requireActivity())
    }

    override fun handleAction(action: VideoLesson) {
        if (action.youtubeId.isNotEmpty()) {
            startActivity(android.content.Intent(requireContext(), YouTubeVideoActivity::class.java).putExtra("videoId", action.youtubeId))
        }
    }

    override fun onRefresh() {
        TopCifrasIntentBuilder().withCifraOrigin(ListSource.TOP_CIFRAS_INTERNAL).start(requireActivity())
    }

    override fun onClear() {
        TopArtistsIntentBuilder().withCifraOrigin(ListSource.TOP_ARTIST_INTERNAL).start(requireActivity())
    }

    override fun handleError(highlight: Highlight) {
        DeepLinkRouter().handleUrl(highlight.url, requireActivity(), ListSource.HOME_HIGHLIGHTS)
    }
}
