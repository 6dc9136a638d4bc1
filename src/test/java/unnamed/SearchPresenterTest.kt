package unnamed

import android.os.Looper
import com.fennenex.utillibrary.IO.HttpRequestManager.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The search screens' engine: found songs, no match, and a blank query that asks for the history. */
@RunWith(RobolectricTestRunner::class)
class SearchPresenterTest {
    @Test fun foundSongsNoMatchAndABlankQueryEachReachTheirCallback() {
        StubServer.start()
        val told = mutableListOf<String>()
        val presenter = SearchPresenter(SearchTask.SearchType.ALL, object : RequestCallback2 {
            override fun onSongsReceived(songs: ArrayList<SearchItem>) { told += songs.joinToString { it.songName ?: it.artistName.orEmpty() } }
            override fun onRequestError(error: ErrorCode?) { told += "error $error" }
            override fun onLoadingStarted() { told += "no results" }
            override fun onLoadingFinished() { told += "history" }
        })
        fun await(n: Int) = repeat(200) { if (told.size < n) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        presenter.search("estrada")
        await(1)
        presenter.search("jazz")
        await(2)
        presenter.search("  ")
        assertEquals(listOf("Estrada Velha", "no results", "history"), told)
    }
}
