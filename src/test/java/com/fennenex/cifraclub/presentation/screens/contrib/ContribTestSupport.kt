package com.fennenex.cifraclub.presentation.screens.contrib

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer
import unnamed.ContribApi
import unnamed.ContribRepositoryImpl
import unnamed.SearchApi
import unnamed.SearchRepositoryImpl

/** The contribution data layer as the app joins it, against the stub server. */
object ContribTestSupport {
    val io = Dispatchers.IO

    private val retrofit by lazy {
        StubServer.start()
        Retrofit.Builder().baseUrl("https://api.chordsapp.example")
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
    val contribRepository by lazy { ContribRepositoryImpl(retrofit.create(ContribApi::class.java)) }
    val searchRepository by lazy { SearchRepositoryImpl(retrofit.create(SearchApi::class.java)) }

    /** Everything the flow emits from now on. */
    fun <T> record(flow: Flow<T>): List<T> = mutableListOf<T>().also { list ->
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { list.add(it) } }
    }

    fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); Thread.sleep(10)
        }
        check(condition()) { "timed out" }
    }
}
