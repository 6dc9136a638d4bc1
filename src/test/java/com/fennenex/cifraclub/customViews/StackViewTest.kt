package com.fennenex.cifraclub.customViews

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.SheetRoutes
import stubs.StubServer
import unnamed.ApiErrorType
import unnamed.CifraInstrumentState
import unnamed.CifraLoader

@RunWith(RobolectricTestRunner::class)
class StackViewTest {
    @Test fun autoScrollSetUpLogsItsUseWithTheTabsSetting() {
        StubServer.start()
        SheetRoutes.AUTOSCROLL_LOGS.clear()
        var sheet: CifraInstrumentState? = null
        CifraLoader().apply {
            setListener(object : CifraLoader.Listener {
                override fun onLoading() {}
                override fun onLoaded(cifra: CifraInstrumentState) { sheet = cifra }
                override fun onError(error: ApiErrorType) = throw AssertionError(error.toString())
            })
            loadCifra("lua-azul", "mar-aberto")
        }
        repeat(400) { if (sheet == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        val stack = StackView(ApplicationProvider.getApplicationContext())
        stack.startAutoScroll()
        stack.setupAutoScroll(sheet!!, showTabs = false)
        assertTrue(stack.autoScrollIsRunning)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        repeat(400) { if (SheetRoutes.AUTOSCROLL_LOGS.isEmpty()) Thread.sleep(25) }
        val log = JsonParser.parseString(SheetRoutes.AUTOSCROLL_LOGS.single()).asJsonObject
        assertEquals(listOf(1011L, 0L), listOf(log.get("cifraId").asLong, log.get("type").asLong))
        assertEquals(false, log.get("showTabs").asBoolean)
        stack.release()
        assertTrue(!stack.autoScrollIsRunning)
    }
}
