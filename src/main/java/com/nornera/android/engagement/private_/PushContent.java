package com.nornera.android.engagement.private_;

/** What a push message shows. */
public final class PushContent
{
    private final String mTitle;
    private final String mMessage;
    private final String mIconUrl;

    public PushContent(String title, String message, String iconUrl)
    {
        mTitle = title;
        mMessage = message;
        mIconUrl = iconUrl;
    }

    public String getTitle()
    {
        return mTitle;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public String getIconUrl()
    {
        return mIconUrl;
    }
}
