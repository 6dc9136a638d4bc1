package com.alvotia.internal;

public final class UserAgentProvider2 {

    public static String getUserAgent() {
        try {
            return System.getProperty("http.agent");
        } catch (Throwable ignore) {
            return null;
        }
    }

}
