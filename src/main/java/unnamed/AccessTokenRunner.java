package unnamed;

import com.facebook.AccessToken;

/**
 * Runnable that calls TokenRefresher.refresh on target with a null second argument.
 */
public final class AccessTokenRunner implements Runnable {
    public final TokenRefresher target;

    public AccessTokenRunner(TokenRefresher token, AccessToken.b callback) {
        target = token;
    }

    @Override
    public final void run() {
        TokenRefresher.refresh(target, null);
    }
}
