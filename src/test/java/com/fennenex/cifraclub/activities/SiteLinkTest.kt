package com.fennenex.cifraclub.activities

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.presentation.screens.artistbase.ArtistActivity
import com.fennenex.cifraclub.presentation.screens.contrib.ContribActivity
import com.fennenex.loginccid.LoginTest.Companion.await
import com.fennenex.loginccid.LoginTest.Companion.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Links of the app's sites, opened as the system opens them: the manifest picks the screen that routes them. */
@RunWith(RobolectricTestRunner::class)
class SiteLinkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun follow(url: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val info = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(IntentReceiverActivity::class.java.name, info.name)
        val receiver = Robolectric.buildActivity(IntentReceiverActivity::class.java, view.setClassName(app, info.name)).setup().get()
        assertTrue(receiver.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    private fun Intent.opens(screen: Class<*>, key: String, value: String) {
        assertEquals(screen.name, component!!.className)
        assertEquals(value, getStringExtra(key))
    }

    @Test
    fun siteLinksOpenTheScreenOfTheirPath() {
        follow("https://www.chordsite.example/aviso-legal.html").opens(WebBrowserActivity::class.java, "URL", "https://www.chordsite.example/aviso-legal.html")
        follow("https://m.songsite.example/estilos/").opens(NavigationActivity::class.java, "homeNavigation", "MUSIC_STYLES")
        follow("https://www.chordsite.example/musico/12/repertorio/34/").opens(ListSharedActivity::class.java, "sharedListId", "34")
        follow("https://www.songsite.example/lua-azul/mar-aberto/").opens(CifraActivity::class.java, "songUrl", "mar-aberto")

        // Sending a sheet needs an account: first the login over the main screen, then the contribution.
        follow("https://www.songsite.example/enviar/?contrib_dados=42").opens(NavigationActivity::class.java, "extraAppIndex", "login")
        StubServer.start()
        signIn("ana@mail.example", "violao123")
        await { unnamed.AppConfig.getInstance().isLoggedIn() }
        follow("https://www.songsite.example/enviar/?contrib_dados=42").opens(ContribActivity::class.java, "contribId", "42")
        // Only the contribution's id is passed on, not the link's other parameters.
        follow("https://www.songsite.example/enviar/?contrib_dados=42&utm_source=app").opens(ContribActivity::class.java, "contribId", "42")
    }

    @Test
    fun linksInTheAppsBrowserOpenTheAppsScreens() {
        val page = Intent(app, WebBrowserActivity::class.java).putExtra("URL", "https://www.songsite.example/blog/")
        val web = Robolectric.buildActivity(WebBrowserActivity::class.java, page).setup().get().findViewById<WebView>(R.id.web_view)!!
        fun tap(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertTrue(tap("https://www.songsite.example/lua-azul/"))
        shadowOf(app).nextStartedActivity.opens(ArtistActivity::class.java, "artistUrl", "lua-azul")
        assertTrue(tap("https://m.songsite.example/lua-azul/mar-aberto/"))
        shadowOf(app).nextStartedActivity.opens(CifraActivity::class.java, "songUrl", "mar-aberto")
        // The site's news pages stay in the browser.
        assertFalse(tap("https://www.songsite.example/blog/novidades/"))
    }
}
