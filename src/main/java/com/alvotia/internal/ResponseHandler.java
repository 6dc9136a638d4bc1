package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.os.SystemClock;

import org.json.JSONObject;

public final class ResponseHandler extends Lambda implements Function1 {
    public final Function1<String, Unit> onComplete;
    public final SyncController session;

    public ResponseHandler(final SyncController session, final Function1<String, Unit> onComplete) {
        super(1);
        this.onComplete = onComplete;
        this.session = session;
    }

    @Override
    public final Object invoke(final Object response) {
        this.handleResponse((SessionRecord)response);
        return Unit.INSTANCE;
    }

    public final void handleResponse(final SessionRecord response) {
        final JSONObject attrJson = response != null ? response.payload : null;
        if (attrJson == null) {
            final Function1<String, Unit> onComplete = this.onComplete;
            if (onComplete != null) {
                onComplete.invoke(SyncController.KEY_SECONDARY);
            }
        } else {
            StateTransitions.tryTransition(this.session, () -> {
                applyResponse(this.session, attrJson, response, this.onComplete);
            });
        }
    }

    public static final void applyResponse(final SyncController session, final JSONObject attrJson, final SessionRecord response, final Function1 onComplete) {
        session.store.json.set(attrJson);
        for (final Listener listener:  session.listeners) {
            listener.onResult(session.store);
        }
        final long currentTime = SystemClock.elapsedRealtime();
        final Long serverRealtimeMs = response.startTime;
        final TimedJsonRecord record = new TimedJsonRecord(attrJson, currentTime, serverRealtimeMs != null ? serverRealtimeMs.longValue() : 0L);
        EncryptedPrefs.putObject(RecordLoader.cacheKey, record, TimedRecordJsonMapper.instance);
        if (onComplete != null) {
            onComplete.invoke(SyncController.KEY_SECONDARY);
        }
    }
}
