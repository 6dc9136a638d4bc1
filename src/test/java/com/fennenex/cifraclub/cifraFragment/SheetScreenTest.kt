package com.fennenex.cifraclub.cifraFragment

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fennenex.cifraclub.DaggerAppComponent
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.CifraActivity
import com.fennenex.cifraclub.activities.IntentReceiverActivity
import com.fennenex.cifraclub.customViews.StackView
import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity
import com.fennenex.cifraclub.presentation.screens.contrib.ContribActivity
import com.fennenex.loginccid.LoginTest
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.fennenex.cifraclub.listen.ListenActivityTest
import unnamed.SongPlayerView
import stubs.StubServer
import com.fennenex.cifraclub.domain.model.old.StringsInstrumentChord
import com.google.gson.JsonParser
import java.time.Duration
import stubs.SheetRoutes
import unnamed.CapoPosition
import unnamed.ChordDetailView
import unnamed.ChordListAdapter
import unnamed.ChordView
import unnamed.CapoSelectorView
import unnamed.CifraOptionsView
import unnamed.CifraSummary
import unnamed.DefaultListFactory
import unnamed.EntityUploader
import unnamed.FavoriteSelectorView
import unnamed.InstrumentConfigListView
import unnamed.InstrumentType
import unnamed.InstrumentVersionAdapter
import unnamed.LimitState
import unnamed.ListType
import unnamed.MoreOptionsSheet
import unnamed.TextSizeSettings
import unnamed.Tuning
import unnamed.TuningListView
import unnamed.VideoSearchView
import unnamed.PlayerWebView
import unnamed.PlayerJsInterface
import com.fennenex.youtubewebview.views.YouTubeWebView

/** The chord-sheet screen, opened as the app opens it (a song's link), over the stub server's songs; then each of its controls tapped. */
@RunWith(RobolectricTestRunner::class)
class SheetScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSong(url: String): ActivityController<CifraActivity> {
        StubServer.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).setClass(app, IntentReceiverActivity::class.java)
        Robolectric.buildActivity(IntentReceiverActivity::class.java, link).setup()
        val song = shadowOf(app).nextStartedActivity
        assertEquals(CifraActivity::class.java.name, song.component!!.className)
        return Robolectric.buildActivity(CifraActivity::class.java, song).setup()
    }

    /** "Mar Aberto" opened from its link, once its sheet shows. */
    private fun openSheet(): CifraActivity = openSong("https://www.songsite.example/lua-azul/mar-aberto/").get().also { sheetText(it, "O mar aberto chama") }

    private fun <T> await(read: () -> T?): T {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(25) }
        error("no result")
    }

    /** The text of the sheet's rows, once it holds [contains] (or after 10 s). */
    private fun sheetText(activity: CifraActivity, contains: String): String =
        runCatching { await { rows(activity).joinToString("\n") { it.text }.takeIf { it.contains(contains) } } }.getOrElse { rows(activity).joinToString("\n") { it.text } }

    /** Each row as the adapter binds it, laid out or not. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: CifraActivity): List<TextView> {
        val list = activity.findViewById<StackView>(R.id.stack_view)!!.cifraRecyclerView
        val adapter = list.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView as? TextView
        }
    }

    /** The rows the sheet's list has on screen, laid out again. */
    private fun shownRows(activity: CifraActivity): List<TextView> {
        val list = activity.findViewById<StackView>(R.id.stack_view)!!.cifraRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }
    }

    private val CifraActivity.sheet get() = supportFragmentManager.findFragmentById(R.id.cifra_fragment) as CifraFragment

    /** What the screen's bottom sheet shows once it is open. */
    private inline fun <reified T : View> CifraActivity.panel(): T =
        await { (sheet.childFragmentManager.findFragmentByTag("CifraBottomSheet")?.view as? ViewGroup)?.getChildAt(0) as? T }

    private fun CifraActivity.tap(id: Int) = findViewById<View>(id)!!.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Taps a row of the header's "more" menu: 1 save to a list, 2 favourite, 3 share, 4 correct. */
    private fun CifraActivity.moreOption(row: Int) {
        tap(R.id.options_button)
        val menu = await { supportFragmentManager.fragments.filterIsInstance<MoreOptionsSheet>().firstOrNull()?.view as? ViewGroup }
        menu.getChildAt(row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the sheet header's chip [index] (0 key, 1 capo, 2 tuning), which opens its picker. */
    private fun CifraActivity.headerChip(index: Int) {
        val header = rows(this).first { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        (header.text as Spanned).getSpans(0, header.text.length, ClickableSpan::class.java)[index].onClick(header)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps row [position] of a list as its adapter binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.tapRow(position: Int) {
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        adapter.createViewHolder(this, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun started(accept: (Intent) -> Boolean): Intent = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(accept) }

    private fun logIn() {
        StubServer.start()
        LoginTest.startLoginSdk()
        LoginTest.signIn("bruno@mail.example", "cavaquinho9")
    }

    @Test
    fun aSongOpenedFromItsLinkShowsItsChordsAndLyrics() {
        val text = sheetText(openSheet(), "")
        assertTrue(text, text.contains("O mar aberto chama"))
        assertTrue(text, text.contains("[Intro] G  D  Em  C"))
    }

    /** The panel's larger-text button goes up to half again the default size, then turns off. */
    @Test
    fun fontPanelEnlargesTheSheetTextAndKeepsIt() {
        val screen = openSheet()
        val before = shownRows(screen).first { it.text.contains("O mar aberto") }.textSize
        screen.tap(R.id.floating_footer_primary)
        screen.panel<CifraOptionsView>().getChildAt(1).performClick()
        val larger = screen.findViewById<View>(R.id.third_button)!!
        repeat(5) { assertTrue("step ${it + 1}", larger.isEnabled); screen.tap(R.id.third_button) }
        assertFalse(larger.isEnabled)
        screen.tap(R.id.fourth_button)
        val after = shownRows(screen).first { it.text.contains("O mar aberto") }.textSize
        assertTrue("$before -> $after", after > before)
        TextSizeSettings.loadFontSizeFactor()
        assertEquals(after, TextSizeSettings.scaledFontSize * app.resources.displayMetrics.scaledDensity, 0.5f)
    }

    /** The sheet drawn frame by frame as its song comes, on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theTablatureShowsFormattedFromTheFirstDraw() {
        val list = openSong("https://www.songsite.example/lua-azul/mar-aberto/").get().findViewById<StackView>(R.id.stack_view)!!.cifraRecyclerView
        val shown = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text }.joinToString("\n").takeIf { "G|-0-------0-|" in it } }
        assertFalse(shown, shown.contains("#t1#"))
    }

    @Test
    fun hideTabsTakesTheTablatureOffTheSheet() {
        val screen = openSheet()
        assertTrue(sheetText(screen, "B|---0---0---|").contains("B|---0---0---|"))
        screen.tap(R.id.floating_footer_primary)
        screen.panel<CifraOptionsView>().findViewById<View>(R.id.text_switch_switch)!!.performClick()
        val text = sheetText(screen, "")
        assertFalse(text, text.contains("B|---0---0---|"))
        assertTrue(text, text.contains("O mar aberto chama"))
    }

    @Test
    fun favouriteButtonSavesTheSongInTheFavourites() {
        logIn()
        // The fixed lists are made once a process and each test has a new database: made here, not by the save and this test's read at once.
        val favourites = runBlocking(Dispatchers.IO) { DefaultListFactory().defaultList().id.toLong() }
        val screen = openSheet()
        screen.tap(R.id.favorite_button)
        await { runBlocking(Dispatchers.IO) { EntityUploader().loadCifraEntities(favourites, 1011, 1).singleOrNull() } }
        assertTrue(await { screen.findViewById<View>(R.id.favorite_button)!!.isSelected.takeIf { it } })
    }

    @Test
    fun favouriteButtonTappedAgainOnAnotherVersionTakesTheSongOutOfTheFavourites() {
        logIn()
        val screen = openSheet()
        screen.tap(R.id.favorite_button)
        await { screen.findViewById<View>(R.id.favorite_button)!!.isSelected.takeIf { it } }
        screen.findViewById<RecyclerView>(R.id.cifra_versions_recycler_view)!!.tapRow(1)
        await { screen.sheet.currentCifra!!.cifraData.version.referenceUri.takeIf { it == "simplificada" } }
        screen.tap(R.id.favorite_button)
        await { runBlocking(Dispatchers.IO) { EntityUploader().loadCifraEntities(DefaultListFactory().defaultList().id.toLong(), 1011, 1).takeIf { it.isEmpty() } } }
        assertFalse(await { screen.findViewById<View>(R.id.favorite_button)!!.isSelected.takeIf { !it } })
    }

    /** The favourites picked from the menu's "save to a list": the song is saved, and the closed menu no longer follows it (on a phone, the app closed). */
    @Test
    fun favouritesPickedFromTheMenusSaveToAListSaveTheSongAndTheClosedMenuLetsGo() {
        logIn()
        val screen = openSheet()
        val crashes = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, error -> crashes.add(error) }
        screen.moreOption(1)
        screen.panel<FavoriteSelectorView>().getChildAt(1).performClick()
        assertTrue(await { screen.findViewById<View>(R.id.favorite_button)!!.isSelected.takeIf { it } })
        shadowOf(Looper.getMainLooper()).idle()
        thread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** The "more" menu open when the screen is re-created (a rotation) closes with it; the sheet shows again. */
    @Test
    fun theMoreMenuOpenWhenTheScreenIsRecreatedCloses() {
        val song = openSong("https://www.songsite.example/lua-azul/mar-aberto/")
        sheetText(song.get(), "O mar aberto chama")
        song.get().tap(R.id.options_button)
        await { song.get().supportFragmentManager.fragments.filterIsInstance<MoreOptionsSheet>().firstOrNull()?.view }
        song.recreate()
        await { song.get().supportFragmentManager.fragments.none { it is MoreOptionsSheet }.takeIf { it } }
        assertTrue(sheetText(song.get(), "O mar aberto chama").contains("O mar aberto chama"))
    }

    @Test
    fun shareOffersTheSongsLinkInAChooser() {
        openSheet().moreOption(3)
        val chooser = started { it.action == Intent.ACTION_CHOOSER }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://www.songchords.example/lua-azul/mar-aberto/"))
    }

    @Test
    fun correctOpensTheContributionScreenForThisVersion() {
        logIn()
        val screen = openSheet()
        screen.tap(R.id.floating_footer_primary)
        screen.panel<CifraOptionsView>().getChildAt(3).performClick()
        val contrib = started { it.component?.className == ContribActivity::class.java.name }
        assertTrue(contrib.getBooleanExtra("isFromCorrection", false))
        assertEquals(1011L to "Principal", contrib.getLongExtra("versionId", 0) to contrib.getStringExtra("versionName"))
    }

    /** Signed out, the header menu's correct asks for the login first. */
    @Test
    fun correctSignedOutOpensTheLogin() {
        LoginTest.startLoginSdk()
        openSheet().moreOption(4)
        started { it.component?.className == "com.fennenex.loginccid.Activities.LoginCCIDActivity" }
    }

    /** The rows of the video list the footer's video button opens (page 0 the videos, 1 the device's songs), laid out once its list fills. */
    private fun CifraActivity.videoRows(page: Int = 0): List<View> {
        tap(R.id.floating_footer_tertiary)
        val pager = panel<VideoSearchView>().findViewById<ViewPager>(R.id.video_search_pager)!!
        val list = await { pager.takeIf { it.adapter != null }?.apply { currentItem = page }
            (pager.adapter as? FragmentPagerAdapter)?.getItem(page)?.view?.findViewById<RecyclerView>(R.id.songsRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun videoButtonSearchesTheSongsVideos() {
        assertEquals(listOf("Lua Azul - Mar Aberto (clipe oficial)", "Lua Azul - Mar Aberto (ao vivo)"),
            openSheet().videoRows().map { it.findViewById<TextView>(R.id.videoName)!!.text.toString() })
    }

    @Test
    fun aVideoPickedInTheVideoListPlaysInTheSheetsPlayer() {
        val screen = openSheet()
        val row = screen.videoRows()[1]
        // Its length comes from the statistics call the search makes.
        assertEquals("PT4M40S", row.findViewById<TextView>(R.id.videoThumbTimer)!!.text.toString())
        row.findViewById<View>(R.id.cellClickableArea)!!.performClick()
        val player = await { screen.findViewById<YouTubeWebView>(R.id.youtube_player_view) }
        val web = YouTubeWebView::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(player) as PlayerWebView
        val page = await { shadowOf(web).lastLoadDataWithBaseURL?.takeIf { it.data.contains("videoId: 'vLuaMar02'") } }
        assertEquals("https://www.youtube.com", page.baseUrl)
        // The page (no script engine here) reports its player ready and the video cued: the sheet shows its player.
        (shadowOf(web).getJavascriptInterface("JSInterface") as PlayerJsInterface).apply { onReady(); onStateChange(5) }
        await { screen.findViewById<View>(R.id.cifra_fragment_youtube_container)!!.takeIf { it.visibility == View.VISIBLE } }
        // The picture plays there, inside the sheet's player, not in the hidden full-screen frame.
        assertTrue(web.isShown)
    }

    @Test
    fun aDeviceSongPickedInTheVideoListPlaysInTheSheetsSongPlayer() {
        Robolectric.buildContentProvider(ListenActivityTest.MediaStore::class.java).create("media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("/music/mar.mp3")), ShadowMediaPlayer.MediaInfo(252000, 0))
        val screen = openSheet()
        val rows = screen.videoRows(1)
        // The sheet's own song comes first.
        assertEquals(listOf("Mar Aberto", "Chuva"), rows.map { it.findViewById<TextView>(R.id.songTitle)!!.text.toString() })
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val played = screen.findViewById<TextView>(R.id.time_played)!!
        assertEquals(View.VISIBLE, generateSequence(played.parent) { it.parent }.filterIsInstance<SongPlayerView>().first().visibility)
        assertEquals("0:30" to "-3:41", played.text.toString() to screen.findViewById<TextView>(R.id.duration)!!.text.toString())
    }

    @Test
    fun keyPickedInTheToneSelectorTransposesTheSheet() {
        val screen = openSheet()
        screen.headerChip(0)
        screen.panel<com.fennenex.cifraclub.customViews.ToneSelectorView>().findViewById<View>(R.id.tone_selector_item_1)!!.performClick()
        val text = sheetText(screen, "[Intro] A  E  F#m  D")
        assertTrue(text, text.contains("[Intro] A  E  F#m  D"))
    }

    @Test
    fun theOriginalKeyPickedAgainBringsTheSheetBackToIt() {
        val screen = openSheet()
        screen.headerChip(0)
        screen.panel<com.fennenex.cifraclub.customViews.ToneSelectorView>().findViewById<View>(R.id.tone_selector_item_1)!!.performClick()
        sheetText(screen, "[Intro] A  E  F#m  D")
        screen.headerChip(0)
        screen.panel<com.fennenex.cifraclub.customViews.ToneSelectorView>().findViewById<View>(R.id.tone_selector_item_11)!!.performClick()
        val text = sheetText(screen, "[Intro] G  D  Em  C")
        assertTrue(text, text.contains("[Intro] G  D  Em  C"))
    }

    @Test
    fun capoPickedInTheHeaderLowersTheChordShapes() {
        val screen = openSheet()
        screen.headerChip(1)
        screen.panel<CapoSelectorView>().findViewById<RecyclerView>(R.id.config_list_base_recycler)!!.tapRow(CapoPosition.CAPO2.ordinal)
        val text = sheetText(screen, "[Intro] F  C  Dm  A#")
        assertTrue(text, text.contains("[Intro] F  C  Dm  A#"))
    }

    @Test
    fun loweredTuningPickedInTheHeaderRaisesTheChordShapes() {
        val screen = openSheet()
        screen.headerChip(2)
        screen.panel<TuningListView>().findViewById<RecyclerView>(R.id.config_list_base_recycler)!!.tapRow(Tuning.guitarTunings().indexOf(Tuning.TUNING_D))
        val text = sheetText(screen, "[Intro] A  E  F#m  D")
        assertTrue(text, text.contains("[Intro] A  E  F#m  D"))
    }

    @Test
    fun versionPickedInTheHeaderShowsThatVersionsSheet() {
        val screen = openSheet()
        assertTrue(sheetText(screen, "B|---0---0---|").contains("B|---0---0---|"))
        screen.findViewById<RecyclerView>(R.id.cifra_versions_recycler_view)!!.tapRow(1)
        val text = await { rows(screen).joinToString("\n") { it.text }.takeIf { !it.contains("B|---0---0---|") } }
        assertTrue(text, text.contains("O mar aberto chama"))
        assertEquals("simplificada", screen.sheet.currentCifra!!.cifraData.version.referenceUri)
    }

    @Test
    fun ukulelePickedInTheInstrumentPickerShowsTheSheetForUkulele() {
        val screen = openSheet()
        val versions = screen.findViewById<RecyclerView>(R.id.cifra_versions_recycler_view)!!
        versions.tapRow(versions.adapter!!.itemCount - 1)
        val picker = screen.panel<InstrumentConfigListView>().findViewById<RecyclerView>(R.id.config_list_base_recycler)!!
        val titles = (0 until picker.adapter!!.itemCount).map { p ->
            @Suppress("UNCHECKED_CAST") val adapter = picker.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            adapter.createViewHolder(picker, 0).also { adapter.bindViewHolder(it, p) }.itemView.findViewById<TextView>(R.id.text_checked_component_title)!!.text.toString()
        }
        picker.tapRow(titles.indexOf("Ukulele - Principal"))
        assertEquals(InstrumentType.UKULELE, await { screen.sheet.currentCifra?.tuning?.instrument?.takeIf { it == InstrumentType.UKULELE } })
        assertTrue(sheetText(screen, "O mar aberto chama").contains("O mar aberto chama"))
        // A verified version's row, used again for one not verified, shows no badge.
        val verified = CifraSummary(1, "Principal", "principal", InstrumentType.UKULELE, "principal", null, true)
        val versionRows = (picker.adapter as InstrumentVersionAdapter).apply {
            setInstrumentVersions(listOf(InstrumentType.UKULELE to listOf(verified, CifraSummary(2, "Simplificada", "simplificada", InstrumentType.UKULELE, "simplificada", null, false))), InstrumentType.UKULELE, verified)
        }
        val row = versionRows.createViewHolder(picker, 0).also { versionRows.bindViewHolder(it, 0); versionRows.bindViewHolder(it, 1) }
        assertNull(row.itemView.findViewById<TextView>(R.id.text_checked_component_title)!!.compoundDrawables[2])
    }

    @Test
    fun autoScrollFromTheFooterScrollsTheSheetAndLogsItsUse() {
        val screen = openSheet()
        SheetRoutes.AUTOSCROLL_LOGS.clear()
        val list = screen.findViewById<StackView>(R.id.stack_view)!!.cifraRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 300)
        screen.tap(R.id.floating_footer_secondary)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(list.computeVerticalScrollOffset() > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        val log = JsonParser.parseString(await { SheetRoutes.AUTOSCROLL_LOGS.firstOrNull() }).asJsonObject
        assertEquals(1011L, log.get("cifraId").asLong)
    }

    /** The shape the chord detail shows for [name], once tapped in the sheet's chord list. */
    private fun CifraActivity.chordShape(name: String): StringsInstrumentChord {
        val chords = await { findViewById<RecyclerView>(R.id.chordListRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 && (it.adapter as ChordListAdapter).indexOfChord(name) >= 0 } }
        chords.tapRow((chords.adapter as ChordListAdapter).indexOfChord(name))
        val shape = panel<ChordDetailView>().let { detail -> await { (detail.getChildAt(1) as ViewGroup).let { (it.getChildAt(0) as ViewGroup).getChildAt(0) as? ChordView } } }
        return ChordView::class.java.getDeclaredField("chord").apply { isAccessible = true }.get(shape) as StringsInstrumentChord
    }

    @Test
    fun aTappedChordShowsItsDiagramForGuitarThenForUkulele() {
        val screen = openSheet()
        val guitar = screen.chordShape("G")
        assertEquals("6 G", "${guitar.numberOfStrings} ${guitar.getDefaultName()}")
        // A diagram sized before its chord comes, then given one, draws it.
        ChordView(screen).run {
            val exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
            measure(exactly, exactly)
            layout(0, 0, 200, 200)
            setStringsInstrumentChord(guitar)
            draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)))
            // A barre chord's barre goes with the next chord that has none.
            val barre = ChordView::class.java.getDeclaredField("barreDrawable").apply { isAccessible = true }
            setStringsInstrumentChord(StringsInstrumentChord("F", "F", 0, 0, "1 3 3 2 1 1", false, InstrumentType.VIOLAO_GUITARRA))
            assertFalse((barre.get(this) as Drawable).bounds.isEmpty)
            setStringsInstrumentChord(guitar)
            assertTrue((barre.get(this) as Drawable).bounds.isEmpty)
        }
        screen.panel<ChordDetailView>().getChildAt(2).performClick()
        val versions = screen.findViewById<RecyclerView>(R.id.cifra_versions_recycler_view)!!
        versions.tapRow(versions.adapter!!.itemCount - 1)
        val picker = screen.panel<InstrumentConfigListView>().findViewById<RecyclerView>(R.id.config_list_base_recycler)!!
        @Suppress("UNCHECKED_CAST") val adapter = picker.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        picker.tapRow((0 until adapter.itemCount).first { p ->
            adapter.createViewHolder(picker, 0).also { adapter.bindViewHolder(it, p) }.itemView.findViewById<TextView>(R.id.text_checked_component_title)!!.text.toString() == "Ukulele - Principal"
        })
        await { screen.sheet.currentCifra?.tuning?.instrument?.takeIf { it == InstrumentType.UKULELE } }
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val ukulele = screen.chordShape("G")
        assertEquals("4 G", "${ukulele.numberOfStrings} ${ukulele.titleName}")
    }

    @Test
    fun newListPastTheListLimitOpensTheLimitDialog() {
        logIn()
        val graph = DaggerAppComponent.builder().appModule(ApplicationContextModule(app as Application)).build()
        runBlocking(Dispatchers.IO) {
            while (graph.listLimitsRepository().getListLimitState(false) != LimitState.REACHED)
                DefaultListFactory().saveList(SongListApiV2Entity(null, "Ensaio", null, ListType.COMMON.idLocal, null))
        }
        val screen = openSheet()
        screen.moreOption(1)
        val choices = screen.panel<FavoriteSelectorView>()
        choices.getChildAt(choices.childCount - 1).performClick()
        val dialog = await { screen.sheet.childFragmentManager.findFragmentByTag("LimitReachedDialog") as? DialogFragment }
        assertEquals(app.getText(unnamed.LimitStrings.listsLimitTitleFree).toString(), dialog.requireView().findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
    }
}
