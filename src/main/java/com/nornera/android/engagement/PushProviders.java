package com.nornera.android.engagement;

import com.nornera.android.core.annotations.ApiAccess;

/**
 * This enum represents the different services to which you can send push notifications.
 */
@ApiAccess
public enum  PushProviders {
    /**
     * Each string here is what toString returns. FirebasePushProvider stores it as the
     * PushProvider name.
     */
    AMAZON_SNS("aws_sns"),
    FIREBASE("google_fcm"),
    WEBHOOK("webhook");

    public String name;

    PushProviders(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
