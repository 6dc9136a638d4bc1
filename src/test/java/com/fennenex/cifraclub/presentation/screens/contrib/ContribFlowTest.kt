package com.fennenex.cifraclub.presentation.screens.contrib

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.InteroperableComposeUiNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.IntentReceiverActivity
import com.fennenex.cifraclub.activities.NavigationActivity
import com.fennenex.cifraclub.domain.model.contrib.Contrib
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.awaitUntil
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.contribRepository
import com.fennenex.cifraclub.presentation.screens.contrib.ContribTestSupport.io
import com.fennenex.cifraclub.presentation.screens.contrib.initial.ContribViewModel
import com.fennenex.loginccid.LoginTest.Companion.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import stubs.ContribRoutes
import stubs.StubServer
import unnamed.ApiResult
import unnamed.ContribTextUseCase
import unnamed.Instrument2

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ContribFlowTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()

    private fun await(text: String) = awaitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    private fun tap(text: String) { await(text); compose.onNodeWithText(text).performClick() }
    private fun tap(id: Int) = tap(app.getString(id))
    private fun type(text: String) = compose.onNode(hasSetTextAction()).performTextInput(text)
    /** The contribution type, then the artist and the song found on the server. */
    private fun pickSong(type: Int, artistQuery: String, artist: String, songQuery: String, song: String) {
        tap(type)
        tap(R.string.search_artist_screen_search_hint)
        type(artistQuery)
        tap(artist)
        tap(R.string.search_song_screen_search_hint)
        type(songQuery)
        tap(song)
    }
    /** The comment screen: the remarks, the terms ticked, Send; the result shows. */
    private fun commentAndSubmit(remarks: String) {
        await(app.getString(R.string.send_comment_submit_button))
        type(remarks)
        compose.onNode(isToggleable()).performClick()
        tap(R.string.send_comment_submit_button)
        await(app.getString(R.string.contrib_submission_title))
    }
    /** A sheet's "correct": its version 2011 on the contribution screen. */
    private fun correction() = Intent(app, ContribActivity::class.java).putExtra("versionId", 2011L).putExtra("versionName", "Principal")
        .putExtra("instrumentId", Instrument2.GUITAR.instrumentId).putExtra("isFromCorrection", true)
    /** The sheet editor: the Android view that the screen's Compose layout holds. */
    @OptIn(InternalComposeUiApi::class)
    private fun ActivityController<ContribActivity>.editor(): EditText? =
        compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
            .firstNotNullOfOrNull { (it.layoutInfo as? InteroperableComposeUiNode)?.getInteropView()?.findViewById(R.id.edit_text) }

    /**
     * The More tab's "send" opens the contribution screen: the user picks the type, finds the artist
     * and the song on the server, creates a new version that starts from the song's lyrics, is
     * refused an empty sheet, pastes one, previews it, comments, accepts the terms and sends it: the
     * result shows and the server holds the sheet with its comment.
     */
    @Test fun moreTabSendWritesANewVersionAndTheServerHoldsIt() {
        StubServer.start()
        val main = Robolectric.buildActivity(NavigationActivity::class.java).setup().visible().get()
        main.findViewById<View>(R.id.navigation_more)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.more_list)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.send_tab), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ContribActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(ContribActivity::class.java, started).setup().visible()

        pickSong(R.string.contrib_type_guitar, "lua", "Lua Azul", "mar", "Mar Aberto")
        tap(R.string.contrib_button_next)
        tap(R.string.create_new_version)
        type("Ao vivo")
        tap(R.string.contrib_button_next)
        await(app.getString(R.string.version_detail_title))
        tap(R.string.contrib_button_next)
        awaitUntil { screen.editor()?.text?.toString() == "O mar aberto chama\nE a onda leva o sal\n\n[Refrão]\nVou navegar sem medo" }
        screen.editor()!!.setText("")
        tap(R.string.contrib_button_next)
        awaitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.send_cifra_empty_content_msg) }
        val sheet = "[Intro] C G Am F\nC        G\nMar aberto"
        screen.editor()!!.setText(sheet)
        tap(R.string.contrib_button_next)
        await(app.getString(R.string.check_cifra_title))
        val stored = ContribRoutes.CONTRIBS.values.single { it.getAsJsonObject("contrib").get("versionName").asString == "Ao vivo" }
        assertEquals(101L to sheet, stored.get("songId").asLong to stored.getAsJsonObject("contrib").get("content").asString)
        tap(R.string.contrib_button_next)
        commentAndSubmit("Gravada ao vivo no show")
        assertEquals("Gravada ao vivo no show", stored.get("remarks").asString)
        screen.pause().stop().destroy()
    }

    /** The sheet's "correct" opens its version with the published sheet loaded in the editor. */
    @Test fun correctionOpensTheVersionWithItsPublishedSheet() {
        StubServer.start()
        val screen = Robolectric.buildActivity(ContribActivity::class.java, correction()).setup().visible()
        await("Estrada Velha")
        tap(R.string.contrib_button_next)
        awaitUntil { screen.editor()?.text?.startsWith("D           A\nPela estrada velha") == true }
        screen.pause().stop().destroy()
    }

    @Test fun startScreenOffersTheContributionTypesAndTheRules() {
        val vm = ContribViewModel(ContribTextUseCase(io, contribRepository))
        awaitUntil { vm.state.value.contribRulesUrl.isNotEmpty() }
        assertEquals(listOf(Instrument2.GUITAR, Instrument2.SCORE, Instrument2.GUITAR_PRO), vm.state.value.contribTypeList)
    }

    /** A site's `send` link (the user logged in), opened as the system opens it: the contribution screen it starts. */
    private fun openSendLink(contribId: String): ActivityController<ContribActivity> {
        signIn("ana@mail.example", "violao123")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.songsite.example/enviar/?contrib_dados=$contribId")).addCategory(Intent.CATEGORY_BROWSABLE)
        Robolectric.buildActivity(IntentReceiverActivity::class.java, link.setClassName(app, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)).setup()
        return Robolectric.buildActivity(ContribActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible()
    }

    /**
     * A contribution started earlier comes back through the site's `send` link: its version opens
     * with its sheet, which the user previews, comments and sends; the server holds it submitted.
     */
    @Test fun sendLinkGoesOnWithAStartedContributionUpToTheResult() {
        StubServer.start()
        val sheet = "[Intro] Em D\nNoite clara"
        val started = runBlocking { contribRepository.submitContrib(Contrib(type = Instrument2.GUITAR.instrumentId, artistName = "Lua Azul",
            songName = "Noite Clara", versionName = "Acústica", content = sheet)) } as ApiResult.Success
        val screen = openSendLink(started.data.contribId)
        await("Noite Clara")
        tap(R.string.contrib_button_next)
        awaitUntil { screen.editor()?.text?.toString() == sheet }
        tap(R.string.contrib_button_next)
        await(app.getString(R.string.check_cifra_title))
        tap(R.string.contrib_button_next)
        commentAndSubmit("Versão acústica")
        val sent = ContribRoutes.CONTRIBS.values.single { it.has("submitted") && it.getAsJsonObject("contrib").get("versionName").asString == "Acústica" }
        assertEquals(sheet to "Versão acústica", sent.getAsJsonObject("contrib").get("content").asString to sent.get("remarks").asString)
        screen.pause().stop().destroy()
    }

    /** A link to a contribution the server does not hold ends in the fatal error, whose button closes the screens. */
    @Test fun sendLinkToAnUnknownContributionShowsTheErrorAndCloses() {
        StubServer.start()
        val screen = openSendLink("999")
        tap(R.string.fatal_error_dialog_button)
        assertTrue(screen.get().isFinishing)
    }

    /**
     * The More tab's send, for a score: the user picks the song's version, chooses the file in the
     * system's picker, sends it, comments and submits: the server holds the contribution with its file.
     */
    @Test fun moreTabSendUploadsAScoreAndTheServerHoldsIt() {
        StubServer.start()
        Robolectric.setupContentProvider(PickedFiles::class.java, "picked.files")
        java.io.File(app.filesDir, "folha-seca.pdf").writeText("%PDF-1.4 score")
        val screen = Robolectric.buildActivity(ContribActivity::class.java, Intent(app, ContribActivity::class.java)).setup().visible()
        pickSong(R.string.contrib_type_score, "vento", "Clara Vento", "folha", "Folha Seca")
        tap(R.string.contrib_button_next)
        tap("Principal")
        tap(R.string.upload_contrib_screen_button_description)
        val picker = shadowOf(screen.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // A document whose provider gives it no name leaves the file still to choose.
        shadowOf(screen.get()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.files/")))
        await(app.getString(R.string.upload_contrib_screen_button_description_subtitle))
        tap(R.string.upload_contrib_screen_button_description)
        val pickerAgain = shadowOf(screen.get()).nextStartedActivityForResult.intent
        shadowOf(screen.get()).receiveResult(pickerAgain, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked.files/folha-seca.pdf")))
        await("folha-seca.pdf")
        tap(R.string.contrib_button_next)
        commentAndSubmit("Partitura para piano")
        val stored = ContribRoutes.CONTRIBS.values.single { it.get("type").asInt == Instrument2.SCORE.instrumentId }
        assertEquals(listOf("301", "folha-seca.pdf", "Partitura para piano"), listOf("songId", "file", "remarks").map { stored.get(it).asString })
        screen.pause().stop().destroy()
    }

    /** The picker's document: its name, and its bytes from the app's files folder. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun openFile(uri: Uri, mode: String) =
            ParcelFileDescriptor.open(java.io.File(context!!.filesDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Under the compose rule an effect goes on on the thread that wakes it (on a phone the UI
     * dispatcher takes it to the main thread): the artist and song screens navigate on their view
     * models' answers from a background dispatcher, so the lifecycle takes any thread as the main one.
     */
    private fun anyThreadIsMain(test: () -> Unit) {
        val default = DefaultTaskExecutor()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = default.executeOnDiskIO(runnable)
            override fun postToMainThread(runnable: Runnable) = default.postToMainThread(runnable)
            override fun isMainThread() = true
        })
        try { test() } finally { ArchTaskExecutor.getInstance().setDelegate(null) }
    }

    /**
     * An artist the server does not know goes on as a new name, with a new song, up to the sheet:
     * the server refuses the sheet and the screen shows the fatal-error dialog; nothing is kept.
     */
    @Test fun unregisteredArtistIsRefusedWhenTheSheetIsSent() = anyThreadIsMain {
        StubServer.start()
        val held = ContribRoutes.CONTRIBS.size
        val screen = Robolectric.buildActivity(ContribActivity::class.java, Intent(app, ContribActivity::class.java)).setup().visible()
        tap(R.string.contrib_type_guitar)
        tap(R.string.search_artist_screen_search_hint)
        type("Banda Nenhuma")
        tap(app.getString(R.string.contrib_artist_screen_item_trailing, "Banda Nenhuma"))
        tap(R.string.search_song_screen_search_hint)
        type("Cancao Nova")
        tap(app.getString(R.string.contrib_artist_screen_item_trailing, "Cancao Nova"))
        tap(R.string.contrib_button_next)
        await(app.getString(R.string.version_detail_title))
        tap(R.string.contrib_button_next)
        awaitUntil { screen.editor() != null }
        screen.editor()!!.setText("C G Am F")
        tap(R.string.contrib_button_next)
        await(app.getString(R.string.fatal_error_dialog_title))
        assertEquals(held, ContribRoutes.CONTRIBS.size)
        screen.pause().stop().destroy()
    }

    /**
     * A correction sent for review holds its song: a second sheet for the song is refused with the
     * server's reason in the existing-contribution dialog.
     */
    @Test fun aSecondSheetForASongUnderReviewMeetsTheExistingOne() {
        StubServer.start()
        fun sendTheSheet() = Robolectric.buildActivity(ContribActivity::class.java, correction()).setup().visible().also { screen ->
            await("Estrada Velha")
            tap(R.string.contrib_button_next)
            awaitUntil { screen.editor()?.text?.isNotEmpty() == true }
            tap(R.string.contrib_button_next)
        }
        val first = sendTheSheet()
        await(app.getString(R.string.check_cifra_title))
        tap(R.string.contrib_button_next)
        commentAndSubmit("Acordes do refrão corrigidos")
        first.pause().stop().destroy()
        val second = sendTheSheet()
        await("There is already a contribution for Estrada Velha waiting for review")
        second.pause().stop().destroy()
    }
}
