package unnamed

import android.os.Looper
import com.fennenex.utillibrary.IO.HttpRequestManager.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The search tab's task and the v2 top artists fetcher against the stub servers. */
@RunWith(RobolectricTestRunner::class)
class SearchTaskTest {
    @Before fun server() = StubServer.start()

    private fun search(type: SearchTask.SearchType, query: String): Pair<List<SearchItem>?, ErrorCode> {
        var result: Pair<List<SearchItem>?, ErrorCode>? = null
        SearchTask(type, query, 10, object : SearchTask.SearchListener {
            override fun onResult(searchItems: ArrayList<SearchItem>?, errorCode: ErrorCode, highlightText: String?) {
                result = searchItems to errorCode
            }
        }).run()
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); result?.let { return it }; Thread.sleep(50) }
        error("no result")
    }

    @Test fun songsAreFoundByTheStartOfTheirWords() {
        val (items, code) = search(SearchTask.SearchType.SONGS, "sol inv")
        assertEquals(ErrorCode.NO_ERROR, code)
        assertEquals(listOf("Sol de Inverno"), items!!.map { it.songName })
        assertEquals("clara-vento", items[0].artistUrl)
    }

    @Test fun aSearchWithNoMatchIsEmpty() {
        assertEquals(ErrorCode.EMPTY, search(SearchTask.SearchType.ALL, "jazz").second)
    }

    @Test fun topArtistsOfAGenreComeFromTheV2Api() {
        var names: List<String?>? = null
        TopArtistsFetcher("sertanejo", 10, object : TopArtistsFetcher.TopArtistsListener {
            override fun onArtistsLoaded(artists: ArrayList<com.fennenex.cifraclub.domain.model.old.api.ArtistApiV2Entity>?, errorCode: ErrorCode?) {
                names = artists?.map { it.name }
            }
        }).run()
        var tries = 0
        while (names == null && tries++ < 200) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(listOf("Clara Vento"), names)
    }
}
