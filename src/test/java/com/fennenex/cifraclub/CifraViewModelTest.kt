package com.fennenex.cifraclub

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.cifraFragment.CifraViewModel
import com.fennenex.cifraclub.database.domain.models.old.SongList
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import unnamed.ApiErrorType
import unnamed.CapoPosition
import unnamed.CifraInstrumentState
import unnamed.CifraLoader
import unnamed.CifraUiEvent
import unnamed.EntityUploader
import unnamed.InstrumentType
import unnamed.ListItemState
import unnamed.Tone
import unnamed.Tuning

/** The sheet's view model, made by the app's DI graph, with its loader reporting as the screen sets it up. */
@RunWith(RobolectricTestRunner::class)
class CifraViewModelTest {
    private lateinit var vm: CifraViewModel
    private var shown: CifraInstrumentState? = null

    @Before fun setUp() {
        StubServer.start()
        val app = DaggerAppComponent.builder().appModule(ApplicationContextModule(ApplicationProvider.getApplicationContext<Application>())).build()
        vm = DaggerAppComponent.viewModels(app, SavedStateHandle())[CifraViewModel::class.java]!!.get() as CifraViewModel
        vm.cifraLoader.setListener(object : CifraLoader.Listener {
            override fun onLoading() { shown = null }
            override fun onLoaded(cifra: CifraInstrumentState) { vm.cifraLoader.setDisplayedCifra(cifra); shown = cifra }
            override fun onError(error: ApiErrorType) = throw AssertionError(error.toString())
        })
    }

    private fun <T> await(read: () -> T?): T {
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(25) }
        error("no result")
    }

    private fun open(): CifraInstrumentState {
        vm.handleExtras(bundleOf("artistUrl" to "lua-azul", "songUrl" to "mar-aberto", "songListId" to -1L))
        vm.loadCifra()
        return await { shown }
    }

    @Test fun versionPickerLoadsTheVersionAndAReloadKeepsIt() {
        val sheet = open()
        assertEquals("Mar Aberto" to "Lua Azul", vm.cifraParams.songName to vm.cifraParams.artistName)
        val simple = sheet.instrumentVersions[InstrumentType.VIOLAO_GUITARRA]!!.first { it.referenceUri == "simplificada" }
        vm.cifraLoader.loadVersion(simple.url, sheet.tuning.instrument)
        assertEquals("simplificada", await { shown }.cifraData.version.referenceUri)
        vm.loadCifra()
        assertEquals("simplificada", await { shown }.cifraData.version.referenceUri)
    }

    @Test fun capoKeepsTheKeyHeardAndLowersTheShapes() {
        vm.cifraLoader.changeCapo(open(), CapoPosition.CAPO2)
        val sheet = await { shown }
        assertEquals("G" to CapoPosition.CAPO2, sheet.cifraData.toneSelected.label to sheet.tuning.capo)
        assertTrue(sheet.cifraData.cifraString.startsWith("[Intro] <b>F</b>  <b>C</b>  <b>Dm</b>"))
    }

    @Test fun loweredTuningKeepsTheKeyHeardAndRaisesTheShapes() {
        vm.cifraLoader.changeTuning(open(), Tuning.TUNING_D)
        val sheet = await { shown }
        assertEquals("G" to Tuning.TUNING_D, sheet.cifraData.toneSelected.label to sheet.tuning.tuning)
        assertTrue(sheet.cifraData.cifraString.startsWith("[Intro] <b>A</b>  <b>E</b>  <b>F#m</b>"))
    }

    @Test fun instrumentPickedIsTheOneNextSheetsOpenWith() {
        vm.setLastInstrument(InstrumentType.UKULELE)
        vm.setLastInstrument(InstrumentType.BAIXO)
        assertEquals(InstrumentType.UKULELE, open().tuning.instrument)
    }

    @Test fun savingToNewListsFollowsTheListLimit() {
        vm.cifraLoader.transpose(open(), Tone(0), null)
        val sheet = await { shown }
        val events = mutableListOf<CifraUiEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.uiEvents.toList(events) }
        fun newList(): SongList { var list: SongList? = null; vm.createSongList("Ensaio") { list = it }; return await { list } }
        fun inList(id: Long): Boolean { var result: Boolean? = null; vm.checkSongInList(id) { result = it }; return await { result } }
        val list = newList().id.toLong()
        assertFalse(inList(list))
        var saved = false
        vm.cifraLoader.addToList(list, sheet, { saved = true })
        await { saved.takeIf { it } }
        assertTrue(inList(list))
        val status = runBlocking(Dispatchers.IO) {
            val entry = EntityUploader().loadCifraEntities(list, sheet.cifraData.version.cifraID.toInt(), 1).single()
            vm.getSongListItemStatus(list, entry.idSongFromList)
        }
        assertEquals(ListItemState.CHANGED, status)
        repeat(20) { if (events.none { it is CifraUiEvent.ShowLimitInstantReachedToast }) newList() }
        assertEquals(listOf(CifraUiEvent.ShowLimitWarningToast::class, CifraUiEvent.ShowLimitInstantReachedToast::class), events.map { it::class })
        var allowed = false
        vm.loadSongLists { allowed = true }
        assertEquals(CifraUiEvent.ShowLimitReachedDialog(unnamed.LimitType.LISTS, false), await { events.getOrNull(2) })
        assertFalse(allowed)
    }
}
