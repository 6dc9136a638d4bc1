package com.nornera.android.core.log;

/** Log tags of the SDK's classes. */
public final class LogTags
{
    private LogTags()
    {
    }

    public static String forClass(Class<?> type)
    {
        return "NorneRa." + type.getSimpleName();
    }

    public static String tag(Class<?> type)
    {
        return forClass(type);
    }

    public static String tagFor(Class<?> type)
    {
        return forClass(type);
    }

    public static String createTag(Class<?> type)
    {
        return forClass(type);
    }
}
