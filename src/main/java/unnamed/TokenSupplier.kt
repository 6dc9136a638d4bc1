package unnamed

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker

/** Follows the Facebook session's token: onTokenChanged hears each change while tracking. */
abstract class TokenSupplier : AccessTokenTracker() {
    abstract fun onTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?)

    override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) =
        onTokenChanged(oldAccessToken, currentAccessToken)
}
