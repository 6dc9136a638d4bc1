package com.nornera.android.engagement.private_;

import java.util.List;

/** The addresses a push message opens, the main one first. */
public final class PushActions
{
    private final List<String> mList;

    public PushActions(List<String> list)
    {
        mList = list;
    }

    public List<String> getList()
    {
        return mList;
    }
}
