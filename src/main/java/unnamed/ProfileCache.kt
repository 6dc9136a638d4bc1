/*
 * Stores a single profile as a JSON string in a private shared-preferences file, opened from the
 * SDK application context at construction. saveProfile writes it, and the cachedProfile getter
 * parses it back on every read. clearCachedProfile removes it. Writes use apply, so they complete
 * asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.facebook.Profile
import org.json.JSONException
import org.json.JSONObject

internal class ProfileCache {

    private val sharedPreferences: SharedPreferences

    init {
        this.sharedPreferences = FacebookSdk.getApplicationContext()
            .getSharedPreferences(
                "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE
            )
    }

    /**
     * Returns null when nothing is stored and on any JSONException from parsing or building the
     * Profile. A malformed entry is left in place.
     */
    val cachedProfile: Profile?
        get() {
            val jsonString = sharedPreferences.getString(
                "com.facebook.ProfileManager.CachedProfile",
                null
            )
            if (jsonString != null) {
                try {
                    val jsonObject = JSONObject(jsonString)
                    return Profile(jsonObject)
                } catch (je: JSONException) {
                    return null
                }

            }
            return null
        }

    fun clearCachedProfile() {
        sharedPreferences.edit()
            .remove("com.facebook.ProfileManager.CachedProfile").apply()
    }

    fun saveProfile(profile: Profile) {
        val jsonObject = profile.toJSONObject()
        // If the profile yields no JSON, the previously saved entry stays unchanged.
        if (jsonObject != null) {
            sharedPreferences.edit()
                .putString("com.facebook.ProfileManager.CachedProfile", jsonObject.toString())
                .apply()
        }
    }

    companion object {

    }

}
