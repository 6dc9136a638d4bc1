/*
 * Converts a list of SessionData into EventRecord4 entries and passes them to the EventUploader in
 * one sendEvents call. Each entry carries the shared tag, the session converted by
 * StrictPayloadJson, and the session's timestamp and deviceId. Completion reaches the optional
 * listener as a success flag only.
 */
package com.alvotia.internal;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageSender {

    public final EventUploader sender;

    /**
     * Resolved once in the static initializer from ConfigHolder.messageTag and shared by all
     * instances.
     */
    public static final String tag;


    public MessageSender(EventUploader sender) {
        this.sender = sender;
    }

    /**
     * A null listener is skipped; unsentEvents is accepted but not passed on to the listener.
     */
    public static final void notifyListener(MessageSender.ResultCallback listener, boolean success, List unsentEvents) {
        if (listener != null) {
            listener.onResult(success);
        }

    }

    public final void send(List<SessionData> sessionList, UploadMode uploadMode, MessageSender.ResultCallback listener) {
        // Presized to the input size; collectionSizeOrDefault falls back to 10 only for a
        // non-Collection iterable, which a List never is.
        List logEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionList, 10));
        for (Iterator it = sessionList.iterator(); it.hasNext(); ) {
            SessionData session = (SessionData) it.next();
            JSONObject json = StrictPayloadJson.toJson(session);
            EventRecord4 logEntry = new EventRecord4(tag, json, session.timestamp, session.deviceId);
            logEntries.add(logEntry);
        }
        this.sender.sendEvents(logEntries, uploadMode, (success, unsentEvents) -> notifyListener(listener, success, unsentEvents));
    }


    static {
        tag = (String) ConfigHolder.messageTag.getValue();
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
