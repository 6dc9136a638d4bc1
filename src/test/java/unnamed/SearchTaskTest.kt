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

/** The search tab's task against the stub search server. */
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
}
