package com.fennenex.cifraclub

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import stubs.PlayBilling
import stubs.StubServer

/**
 * The manifest's app under Robolectric (robolectric.properties names it). On a device the platform
 * installs the manifest's providers, FirebaseInitProvider and FacebookInitProvider among them, before
 * the app's onCreate; Robolectric creates them only when asked (robolectric#8461), so this does those
 * providers' steps first (the logout revokes the Facebook session, which needs the SDK started).
 * As on a phone, the servers (stubs.StubServer) are up and the store's billing service
 * (stubs.PlayBilling) is installed before it starts.
 */
class TestCifraClubApp : CifraClubApp() {
    override fun onCreate() {
        StubServer.start()
        PlayBilling.register(this)
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }
}
