/*
 * A process-wide receiver that rechecks connectivity on each broadcast and tells registered
 * listeners only when the state differs from the last one seen.
 */
package com.fennenex.cifraclubads.core.util.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Vector
import unnamed.ConnectivityChecker

object ConnectionMonitor : BroadcastReceiver() {

    interface ConnectivityListener {

        fun onConnectionChanged(connected: Boolean)

    }

    private val listeners = Vector<ConnectivityListener>()
    /**
     * Starts false, so a first broadcast that finds a connection notifies listeners with true,
     * while one that finds none notifies nobody.
     */
    private var connected = false

    internal fun addListener(listener: ConnectivityListener) = listeners.add(listener)

    internal fun removeListener(listener: ConnectivityListener) = listeners.remove(listener)

    override fun onReceive(context: Context, intent: Intent) {
        val isConnected = ConnectivityChecker.isNetworkConnected(context)
        if (isConnected != connected) {
            listeners.forEach { it.onConnectionChanged(isConnected) }
        }

        connected = isConnected
    }
}
