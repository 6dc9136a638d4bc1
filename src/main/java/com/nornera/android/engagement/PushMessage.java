/*
 * Wraps a BasePushMessage by copying its id, content, actions and trackers into the superclass,
 * then exposes the content's title, message and icon URL, plus the first action as the main one.
 */
package com.nornera.android.engagement;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.engagement.private_.BasePushMessage;

@ApiAccess
public class PushMessage extends BasePushMessage
{

    public PushMessage(BasePushMessage pushMessage)
    {
        super(pushMessage.getId(), pushMessage.getContent(), pushMessage.getActions(), pushMessage.getTrackers());
    }

    public String getIconUrl()
    {
        return super.getContent()
                .getIconUrl();
    }

    /**
     * The main action is the first entry of the actions list.
     */
    public String getMainAction()
    {
        return super.getActions().getList().get(0);
    }

    public String getMessage()
    {
        return super.getContent()
                .getMessage();
    }

    public String getTitle()
    {
        return super.getContent()
                .getTitle();
    }

}
