package com.fennenex.cifraclub.services

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ConnectionMonitorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val changes = mutableListOf<Boolean>()
    private val listener = ConnectionMonitor.ConnectionListener { changes.add(it) }

    @After
    fun tearDown() {
        ConnectionMonitor.getInstance().removeListener(listener)
    }

    private fun setConnected(connected: Boolean) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listenersHearOnlyRealConnectivityChanges() {
        // Registered as the app registers it at start.
        context.registerReceiver(ConnectionMonitor.getInstance(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        val monitor = ConnectionMonitor.getInstance()
        monitor.addListener(listener)
        setConnected(true)
        changes.clear()

        setConnected(false)
        setConnected(false)
        setConnected(true)

        assertEquals(listOf(false, true), changes)
        assertEquals(true, monitor.isInternetAvailable(context))
    }
}
