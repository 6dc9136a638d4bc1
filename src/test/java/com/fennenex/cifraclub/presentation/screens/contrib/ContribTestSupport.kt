package com.fennenex.cifraclub.presentation.screens.contrib

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.fennenex.cifraclub.DaggerAppComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import stubs.StubServer

/** The contribution data layer from the app's DI graph, against the stub server. */
object ContribTestSupport {
    val io = Dispatchers.IO

    /** The app's DI graph; a new one per test, as each test has its own application. */
    private val app get() = DaggerAppComponent.builder()
        .appModule(ApplicationContextModule(ApplicationProvider.getApplicationContext())).build()
        .also { StubServer.start() }
    val contribRepository get() = app.contribRepository()

    /** Everything the flow emits from now on. */
    fun <T> record(flow: Flow<T>): List<T> = mutableListOf<T>().also { list ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { list.add(it) } }
    }

    /** Runs the app 10 ms of its clock and of real time a step until the condition holds: at most 1000 steps, however slow each. */
    fun awaitUntil(condition: () -> Boolean) {
        repeat(1000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10)
        }
        check(condition()) { "timed out" }
    }
}
