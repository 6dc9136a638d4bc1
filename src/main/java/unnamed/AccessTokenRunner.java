package unnamed;

import com.facebook.AccessToken;

/**
 * Runnable that calls TokenRefresher.refresh on target with the supplied callback.
 */
public final class AccessTokenRunner implements Runnable {
    public final TokenRefresher target;
    private final AccessToken.b callback;

    public AccessTokenRunner(TokenRefresher token, AccessToken.b callback) {
        target = token;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TokenRefresher.refresh(target, callback);
    }
}
