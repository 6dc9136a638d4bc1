package com.fennenex.cifraclub

import com.google.firebase.FirebaseApp

/**
 * The manifest's app under Robolectric (robolectric.properties names it). On a device the platform
 * installs the manifest's providers, FirebaseInitProvider among them, before the app's onCreate;
 * Robolectric creates them only when asked (robolectric#8461), so this does that provider's step first.
 */
class TestCifraClubApp : CifraClubApp() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
