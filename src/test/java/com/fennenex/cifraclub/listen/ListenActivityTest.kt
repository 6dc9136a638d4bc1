package com.fennenex.cifraclub.listen

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.fennenex.cifraclub.Activities.ListenActivity
import com.fennenex.cifraclub.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.StubServer
import unnamed.LocalSong
import unnamed.SongSelector

/** The listen screen as the legacy song screen (out of the build, its only caller) opens it. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ListenActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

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

    private fun <T> await(read: () -> T?): T {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(50) }
        error("no result")
    }

    private fun open(): ListenActivity {
        Robolectric.buildContentProvider(MediaStore::class.java).create("media")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ListenActivity::class.java)
            .putExtra("artistName", "Lua Azul").putExtra("songName", "Mar Aberto")
        return Robolectric.buildActivity(ListenActivity::class.java, intent).setup().get()
    }

    /** The rows a page's list shows, laid out. */
    private fun rows(activity: Activity, page: Int, pager: ViewPager = activity.findViewById(R.id.viewpager)!!): List<View> {
        val list = await {
            (pager.adapter as? androidx.fragment.app.FragmentPagerAdapter)?.getItem(page)?.view
                ?.findViewById<RecyclerView>(R.id.songsRecyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The sheet's device-songs page plays the pick itself (SheetScreenTest); this screen hands it back to its caller. */
    @Test fun opensOnTheDeviceSongsAndHandsThePickBack() {
        val activity = open()
        val rows = rows(activity, 1)
        // The device holds songs, so the screen opens on them.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewpager)!!.currentItem)
        rows[0].performClick()
        await { activity.takeIf { it.isFinishing } }
        assertEquals("/music/mar.mp3", (SongSelector.get() as LocalSong).path)
    }

    @Test fun theDeviceSongsPageListsTheSongsOnceAccessRefusedThereIsGrantedInTheSettings() {
        Robolectric.buildContentProvider(MediaStore::class.java).create("media")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ListenActivity::class.java)
            .putExtra("artistName", "Lua Azul").putExtra("songName", "Mar Aberto")
        val controller = Robolectric.buildActivity(ListenActivity::class.java, intent).setup()
        val activity = controller.get()
        val pager = await { activity.findViewById<ViewPager>(R.id.viewpager)?.takeIf { it.adapter != null } }
        pager.currentItem = 1
        // The page asks for access and the user refuses; later the user grants it in the settings and comes back.
        val request = await { shadowOf(activity).lastRequestedPermission }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        controller.pause().resume()
        assertEquals(2, rows(activity, 1, pager).size)
    }
}
