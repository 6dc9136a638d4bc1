package tv.melsadex

import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tv.melsadex.sdk.android.engine.ui.AdContainer
import tv.melsadex.sdk.android.engine.web.playservices.PlayServicesManager

@RunWith(RobolectricTestRunner::class)
class MelsadexEngineTest {
    @Test
    fun containerIsFoundByIdInTheActivityWindowOnlyWhileEnabled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { id = 42 }
        activity.setContentView(frame)
        val container = AdContainer()
        container.setContextWithId(activity, 42)
        assertSame(frame, container.containerView)
        container.disable()
        assertNull(container.containerView)
    }

    @Test
    fun advertisingIdWithoutPlayServicesIsEmptyAndLocationWithoutPermissionIsCleared() {
        var answer: String? = null
        PlayServicesManager.location = "1,2"
        PlayServicesManager(Robolectric.buildActivity(Activity::class.java).get()).apply {
            setListener { id, lat -> answer = "[$id] $lat" }
            requestAdvertisingInfo(false)
        }
        PlayServicesManager(null).requestLocation(org.robolectric.RuntimeEnvironment.getApplication())
        for (i in 0..50) if (answer == null) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertEquals("[] false", answer)
        assertEquals("", PlayServicesManager.location)
    }
}
