package com.fennenex.cifraclub.presentation.listenTo

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.presentation.listenTo.localSongs.ListenToLocalSongsState
import com.fennenex.cifraclub.presentation.listenTo.localSongs.ListenToLocalSongsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LocalSongsLoader

@RunWith(RobolectricTestRunner::class)
class ListenToLocalSongsViewModelTest {
    /** The device's media store with two music files. */
    class MediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply {
                addRow(arrayOf(1L, "Chuva", "Outro", "/music/chuva.mp3", 200000, null))
                addRow(arrayOf(2L, "Mar Aberto", "Lua Azul", "/music/mar.mp3", 252000, null))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test fun listsDeviceSongsWithTheSheetsSongFirst() {
        Robolectric.buildContentProvider(MediaStore::class.java).create("media")
        val vm = ListenToLocalSongsViewModel(LocalSongsLoader(ApplicationProvider.getApplicationContext()))
        vm.songName = "Mar Aberto"; vm.artistName = "Lua Azul"
        vm.onPermissionChanged(true)
        val end = System.currentTimeMillis() + 5000
        while (vm.state.value !is ListenToLocalSongsState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        val songs = (vm.state.value as ListenToLocalSongsState.Success).songs
        assertEquals(listOf("/music/mar.mp3", "/music/chuva.mp3"), songs.map { it.path })
        vm.onPermissionChanged(false)
        assertEquals(ListenToLocalSongsState.NoPermission, vm.state.value)
    }
}
