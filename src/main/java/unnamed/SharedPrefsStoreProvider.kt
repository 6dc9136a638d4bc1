/*
 * Wraps the given SharedPreferences in a new RemoteConfig on each call.
 */
package unnamed

import android.content.SharedPreferences

object SharedPrefsStoreProvider {
    fun createStore(sharedPreferences: SharedPreferences): RemoteConfig = RemoteConfig(sharedPreferences)
}
