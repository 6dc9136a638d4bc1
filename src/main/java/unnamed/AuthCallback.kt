/*
 * Authentication event listener whose methods all default to no-ops, so implementers override only
 * the events they need.
 */
package unnamed

import com.fennenex.loginccid.Enums.AuthProviderType

interface AuthCallback {
    fun onLoggedIn(userData: UserProfile, loginMethod: AuthProviderType) {}
    fun onLoggedOut() {}
    fun onUserDataUpdated(userData: UserProfile) {}
    fun onLoginFailed() {}
}
