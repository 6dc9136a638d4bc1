package com.nornera.android.core.private_;

/** A failure inside the SDK itself (not the network's or the app's), which is reported. */
public class InternalSdkException extends SdkException
{
    public InternalSdkException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
