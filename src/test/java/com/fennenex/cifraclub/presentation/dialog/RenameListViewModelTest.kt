package com.fennenex.cifraclub.presentation.dialog

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.database.domain.models.old.SongList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CifraListSourceImpl
import unnamed.DatabaseModule
import unnamed.IsListNameValidUseCase
import unnamed.RenameListEvent
import unnamed.RenameListUseCase
import unnamed.SongListRepository
import unnamed.SongbookQueryUseCase
import unnamed.onWorker

@RunWith(RobolectricTestRunner::class)
class RenameListViewModelTest {
    @Test
    fun renamesAListUnlessAnotherListHasTheName() {
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        val (rock, ensaio) = onWorker { listOf("Rock", "Ensaio").map { SongListRepository.saveList(SongList(null, it, false).apply { order = 0 }) } }
        val io = Dispatchers.IO
        val vm = RenameListViewModel(IsListNameValidUseCase(io, SongbookQueryUseCase(io, CifraListSourceImpl(db))), RenameListUseCase(io))
        val events = mutableListOf<RenameListEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { vm.eventFlow.collect { events += it } }
        fun rename(id: Long, name: String): RenameListEvent {
            events.clear(); vm.setListName(name); vm.renameList(id)
            repeat(100) { if (events.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            return events.single()
        }

        assertTrue(rename(ensaio, "Rock") is RenameListEvent.ShowMessage)
        assertEquals(RenameListEvent.Renamed, rename(ensaio, "Jazz"))
        assertEquals(listOf("Rock", "Jazz"), onWorker { listOf(rock, ensaio).map { SongListRepository.getListById(it)!!.name } })
    }
}
