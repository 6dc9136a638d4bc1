/*
 * Serves a two-page pager for listening to a song, with a YouTube page and a local songs page.
 * Both fragments are made once, when the adapter is built, from the artist and song name, and
 * getItem returns them by tab. The click listeners set here go straight to those fragments. As a
 * page change listener, the adapter lets only the selected page's fragment take part in nested
 * scrolling.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R

class ListenPagerAdapter(fragmentManager: FragmentManager, artistName: String, songName: String) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ViewPager.OnPageChangeListener {

    enum class Tab { YOUTUBE, LOCAL_SONGS }

    /** A page's type as the listen screen numbers it: the tab's position plus one. */
    object TabType {
        const val YOUTUBE = 1
        const val MY_MP3 = 2
        const val SOUNDCLOUD = 3
    }

    private val tabs = arrayOf(Tab.YOUTUBE, Tab.LOCAL_SONGS)
    /**
     * This gives [1, 2], so the local songs tab maps to TabType.MY_MP3, and no tab here yields
     * SOUNDCLOUD.
     */
    @JvmField val tabTypes: IntArray = tabs.map { it.ordinal + 1 }.toIntArray()

    /**
     * The two factories take the names in opposite order: song first here, artist first for
     * YouTube.
     */
    private val localSongsFragment = ListenToLocalSongsFragment.newInstance(songName, artistName)
    private val youtubeFragment = ListenToYoutubeFragment.newInstance(artistName, songName)

    fun setLocalSongsListener(listener: Function1<in LocalSong, Unit>) {
        localSongsFragment.setOnLocalSongClickListener(listener)
    }

    fun setYoutubeListener(listener: Function1<in YoutubeVideo, Unit>) {
        youtubeFragment.setYoutubeClickListener(listener)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // Positions index tabs directly, so only 0 and 1 are valid.
        return when (tabs[position]) {
            Tab.YOUTUBE -> youtubeFragment
            Tab.LOCAL_SONGS -> localSongsFragment
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Any position other than YouTube's ordinal gets the library title.
        return if (position == Tab.YOUTUBE.ordinal) CifraClubApp.appContext.resources.getString(R.string.ac_listen_tab_youtube)
        else CifraClubApp.appContext.resources.getString(R.string.ac_listen_library)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //not used
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //not used
    }

    /**
     * The selected page is switched on and the other off, so only one fragment scrolls nested at a
     * time.
     */
    override fun onPageSelected(position: Int) {
        when (tabs[position]) {
            Tab.YOUTUBE -> {
                youtubeFragment.setNestedScrollingEnabled(true)
                localSongsFragment.setNestedScrollingEnabled(false)
            }
            Tab.LOCAL_SONGS -> {
                youtubeFragment.setNestedScrollingEnabled(false)
                localSongsFragment.setNestedScrollingEnabled(true)
            }
        }
    }
}
