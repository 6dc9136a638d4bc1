package com.fennenex.cifraclub

import android.os.Looper
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.PlayBilling
import stubs.StubServer
import unnamed.RemoteConfig

/**
 * The manifest's app under Robolectric (robolectric.properties names it). On a device the platform
 * installs the manifest's providers, FirebaseInitProvider and FacebookInitProvider among them, before
 * the app's onCreate; Robolectric creates them only when asked (robolectric#8461), so this does those
 * providers' steps first (the logout revokes the Facebook session, which needs the SDK started).
 * As on a phone, the servers (stubs.StubServer) are up and the store's billing service
 * (stubs.PlayBilling) is installed before it starts: its start fetches remote configuration.
 */
class TestCifraClubApp : CifraClubApp() {
    override fun onCreate() {
        StubServer.start()
        PlayBilling.register(this)
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(this)
        super.onCreate()
    }

    companion object {
        /**
         * The remote value of key once the start's fetch has landed. Firebase fetches on its own threads, and
         * under Robolectric the analytics SDK that Remote Config asks first waits 5 s a call for Play services,
         * so the first fetch of a run takes about 15 s.
         */
        fun remoteValue(key: RemoteConfig.RemoteConfigKey): Any {
            val config = DaggerAppComponent.from(RuntimeEnvironment.getApplication()).remoteConfig()
            repeat(600) {
                shadowOf(Looper.getMainLooper()).idle()
                config[key].takeIf { it != key.default }?.let { return it }
                Thread.sleep(50)
            }
            error("no remote value for $key")
        }
    }
}
