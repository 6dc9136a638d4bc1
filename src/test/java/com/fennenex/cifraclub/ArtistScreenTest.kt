package com.fennenex.cifraclub

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.fennenex.cifraclub.activities.CifraActivity
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ArtistIntentBuilder

/** The artist screen as the app opens it (its intent builder), over the stub server's artist endpoints. */
// A phone's height, so the whole short song list is on screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ArtistScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun artistScreenListsTheArtistsSongsAndOpensOne() {
        StubServer.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ArtistIntentBuilder().withArtistUrl("lua-azul").withBypassDebounce(true).start(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ArtistActivity::class.java.name, intent.component?.className)
        val artist = Robolectric.buildActivity(ArtistActivity::class.java, intent).setup().get()

        compose.waitUntil(10_000) { compose.onAllNodesWithText("Mar Aberto").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Lua Azul").assertExists()
        compose.onNodeWithText("Rock").assertExists()
        compose.onNodeWithText("Noite Clara").assertExists()
        compose.onNodeWithText("Mar Aberto").performClick()

        // The song opens from a coroutine on the main looper, after the instrument's address is read.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); shadowOf(artist).peekNextStartedActivity() != null }
        val song = shadowOf(artist).nextStartedActivity
        assertEquals(CifraActivity::class.java.name, song.component?.className)
        assertEquals(listOf("lua-azul", "mar-aberto"), listOf(song.getStringExtra("artistUrl"), song.getStringExtra("songUrl")))
    }
}
