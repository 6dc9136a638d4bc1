package com.nornera.android.core.private_;

/** A model could not be mapped to or from its JSON form. */
public class AdParseException extends Exception
{
    public AdParseException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
