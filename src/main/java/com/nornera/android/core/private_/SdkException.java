package com.nornera.android.core.private_;

/** A request of the SDK failed. */
public class SdkException extends Exception
{
    public SdkException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /** The throwable's class and message, for a log line. */
    public static String describe(Throwable throwable)
    {
        return throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
    }
}
