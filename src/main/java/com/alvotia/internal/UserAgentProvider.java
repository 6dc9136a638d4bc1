/*
 * Builds a user agent string from three parts: the WebView default user agent for the held
 * context, an underscore, and the suffix from the static UserAgentProvider2.getUserAgent. Any
 * throwable from either call leaves the result null.
 */
package com.alvotia.internal;

import android.content.Context;
import android.webkit.WebSettings;

public final class UserAgentProvider {
    public final Context context;
    public final UserAgentProvider2 versionProvider;

    public UserAgentProvider(Context context, UserAgentProvider2 versionProvider) {
        this.context = context;
        this.versionProvider = versionProvider;
    }

    public final String getUserAgent() {
        String userAgent = null;
        try {
            String suffix = UserAgentProvider2.getUserAgent();
            userAgent = WebSettings.getDefaultUserAgent(this.context) + "_" + suffix;
        }
        catch (Throwable throwable) {
            // the user agent stays null when it cannot be read
        }
        return userAgent;
    }
}
