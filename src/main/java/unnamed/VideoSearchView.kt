package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.example.android.common.view.SlidingTabLayout
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.BaseActivity

/**
 * The sheet's video search: the listen pages (the song's videos, the device's songs) under their
 * tabs. It tells its listener when it is shown, and hands on the video or device song picked.
 */
class VideoSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onShow()
        fun onVideoSelected(youtubeVideo: YoutubeVideo)
        fun onLocalSongSelected(localSong: LocalSong)
    }

    private var listener: Listener? = null
    private var fragmentManager: FragmentManager? = null
    private val tabLayout: SlidingTabLayout
    private val viewPager: ViewPager

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.video_search_view, this, false)
        tabLayout = view.findViewById(R.id.sliding_tabs)!!
        viewPager = view.findViewById(R.id.video_search_pager)!!
        addView(view)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** The pages are fragments of [fragmentManager], the manager of the screen that shows this view. */
    fun attach(activity: BaseActivity, fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        tabLayout.setSelectedIndicatorColors(activity.getColor(R.color.orange_2))
    }

    /** Searches the song's videos and device songs; needs [attach] first. */
    fun search(artistName: String, songName: String) {
        val adapter = ListenPagerAdapter(fragmentManager!!, artistName, songName)
        adapter.setYoutubeListener { listener?.onVideoSelected(it) }
        adapter.setLocalSongsListener { listener?.onLocalSongSelected(it) }
        tabLayout.setOnPageChangeListener(adapter)
        viewPager.adapter = adapter
        tabLayout.setViewPager(viewPager)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listener?.onShow()
    }
}
