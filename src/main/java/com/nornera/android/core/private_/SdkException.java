package com.nornera.android.core.private_;

/** A request of the SDK failed. */
public class SdkException extends Exception
{
    public SdkException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
