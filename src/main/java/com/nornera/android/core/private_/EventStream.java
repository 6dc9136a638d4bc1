package com.nornera.android.core.private_;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each published event to the listeners subscribed to the stream, in order. */
public class EventStream
{
    public interface Listener
    {
        void onEvent(Object event);
    }

    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();

    public void subscribe(Listener listener)
    {
        mListeners.add(listener);
    }

    public void publish(Object event)
    {
        for (Listener listener : mListeners)
        {
            listener.onEvent(event);
        }
    }
}
