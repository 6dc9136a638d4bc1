package com.fennenex.cifraclub.presentation.screens.mylists

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.database.domain.models.old.SongList
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConnectivityUseCase
import unnamed.DatabaseModule
import unnamed.SongListRepository
import unnamed.onWorker

@RunWith(RobolectricTestRunner::class)
class ListOverflowViewModelTest {
    @Test
    fun theListMenuShowsWhetherTheListIsPublic() {
        val listId = onWorker {
            DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
            SongListRepository.saveList(SongList(null, "Ensaio", false).apply { order = 0 }).also { SongListRepository.updateListVisibility(it, true) }
        }
        val viewModel = ListOverflowViewModel(ConnectivityUseCase(Dispatchers.IO))
        viewModel.onOptionsClick(listId)
        repeat(100) { if (viewModel.state.value.songListId != listId) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listId, viewModel.state.value.songListId)
        assertEquals(true, viewModel.state.value.isPublicList)
    }
}
