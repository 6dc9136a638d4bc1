package com.fennenex.cifraclub

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity
import com.fennenex.loginccid.LoginTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer
import unnamed.ArtistIntentBuilder
import unnamed.RemoteConfig
import java.time.Duration

/**
 * A list made from an artist's song, tapped as in the app. No compose test rule: its effects run off the main
 * thread, where the save sheet's limit check would resume its navigation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ArtistNewListTest {
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is RootForTest -> v.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The node that shows the text (or has it as its description), in a dialog shown or else the screen. */
    private fun node(artist: Activity, text: String): SemanticsNode {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: artist.window
            nodes(window.decorView).firstOrNull { n ->
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(text)
            }?.let { return it }
            Thread.sleep(50)
        }
        error("nothing shows $text")
    }

    private fun tap(artist: Activity, text: String) = node(artist, text).run { (if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent!!).config[SemanticsActions.OnClick].action!!() }

    @Test fun aNewListFromTheArtistsSongThatLeavesOneListToTheLimitWarnsOfIt() {
        StubServer.start()
        LoginTest.signIn("ana@mail.example", "violao123")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DaggerAppComponent.from(host).remoteConfig().setValues(mapOf(RemoteConfig.RemoteConfigKey.MAX_LISTS_FOR_FREE to 2L))
        ArtistIntentBuilder().withArtistUrl("lua-azul").withBypassDebounce(true).start(host)
        val artist = Robolectric.buildActivity(ArtistActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        node(artist, "Mar Aberto")
        tap(artist, artist.getString(R.string.ac_more_options))
        tap(artist, artist.getString(R.string.save_to_list))
        tap(artist, artist.getString(R.string.create_new_list))
        node(artist, artist.getString(R.string.give_a_name_to_your_list)).config[SemanticsActions.SetText].action!!(AnnotatedString("Ensaio"))
        tap(artist, artist.getString(R.string.dialog_create_bt))
        // One list left of two: the warning, not the limit reached.
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (artist.supportFragmentManager.fragments.isNotEmpty()) break; Thread.sleep(50) }
        assertNull(artist.supportFragmentManager.findFragmentByTag("LimitInstantReachedToast"))
        assertNotNull(artist.supportFragmentManager.findFragmentByTag("LimitWarningToast"))
    }
}
