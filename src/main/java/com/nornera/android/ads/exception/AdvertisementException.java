package com.nornera.android.ads.exception;

/** An ad request that cannot be made, and why. */
public class AdvertisementException extends Exception
{
    private final String reason;

    public AdvertisementException(String reason)
    {
        super(reason);
        this.reason = reason;
    }

    public String getReason()
    {
        return reason;
    }
}
