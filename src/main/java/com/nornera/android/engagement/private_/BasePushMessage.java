package com.nornera.android.engagement.private_;

import java.util.List;

/** A decoded push message: its id, what it shows, where it leads and whom it reports to. */
public class BasePushMessage
{
    private final String mId;
    private final PushContent mContent;
    private final PushActions mActions;
    private final List<String> mTrackers;

    public BasePushMessage(String id, PushContent content, PushActions actions, List<String> trackers)
    {
        mId = id;
        mContent = content;
        mActions = actions;
        mTrackers = trackers;
    }

    public String getId()
    {
        return mId;
    }

    public PushContent getContent()
    {
        return mContent;
    }

    public PushActions getActions()
    {
        return mActions;
    }

    public List<String> getTrackers()
    {
        return mTrackers;
    }
}
