package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;


/**
 * Reports the ringer mode and the titles of the default ringtone, alarm and notification sounds as
 * one TaggedRecord.
 */
public final class RingerStateReader implements Endpoint<TaggedRecord> {
    public final AudioManagerHolder state;
    public final ContextHolder3 context;
    public final Lazy defaultName;

    @Override
    public final String getName2() {
        return (String) this.defaultName.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        AudioManagerHolder audioHolder = this.state;
        ContextHolder3 contextHolder = this.context;
        Object objectB;
        try {
            Result.Companion aVar = Result.Companion;
            contextHolder.getClass();
            String ringtoneTitle = null;
            try {
                // Type 1 is TYPE_RINGTONE; when no actual default is set, the system default URI
                // is used instead.
                Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(contextHolder.context, 1);
                if (ringtoneUri == null) {
                    ringtoneUri = RingtoneManager.getDefaultUri(1);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(contextHolder.context, ringtoneUri);
                if (ringtone != null) {
                    ringtoneTitle = ringtone.getTitle(contextHolder.context);
                }
            } catch (Throwable ignored) {
            }
            String string = ringtoneTitle;
            contextHolder.getClass();
            String T = null;
            try {
                // Type 4 is TYPE_ALARM, with the same fallback to the system default.
                Uri uri = RingtoneManager.getActualDefaultRingtoneUri(contextHolder.context, 4);
                if (uri == null) {
                    uri = RingtoneManager.getDefaultUri(4);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(contextHolder.context, uri);
                if (ringtone != null) {
                    T = ringtone.getTitle(contextHolder.context);
                }
            } catch (Throwable t) {
            }
            String ttle = T;
            contextHolder.getClass();
            String title = null;
            try {
                // Type 2 is TYPE_NOTIFICATION, with the same fallback to the system default.
                Uri notificationUri = RingtoneManager.getActualDefaultRingtoneUri(contextHolder.context, 2);
                if (notificationUri == null) {
                    notificationUri = RingtoneManager.getDefaultUri(2);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(contextHolder.context, notificationUri);
                if (ringtone != null) {
                    title = ringtone.getTitle(contextHolder.context);
                }
            } catch (Throwable ignored) {
            }
            String ring = title;
            audioHolder.getClass();
            Integer mode = null;
            try {
                // One of AudioManager's RINGER_MODE values; null when the call throws.
                mode = Integer.valueOf(audioHolder.audioManager.getRingerMode());
            } catch (Throwable ignored) {
            }
            // Argument order is ringer mode, then ringtone, alarm and notification titles.
            TaggedRecord record = new TaggedRecord(
                    mode,
                    string,
                    ttle,
                    ring
            );
            // The entry is keyed by the same registry name that getName2 returns.
            String providerName = (String) StringRegistry.ringerStateName.getValue();
            NamedEntry named = new NamedEntry(providerName, record);
            objectB = Results.constructorImpl(named);
        } catch (Throwable th) {
            Result.Companion aVar2 = Result.Companion;
            objectB = Results.constructorImpl(
                    ResultKt.createFailure(
                            th
                    )
            );
        }
        callback.invoke(
                Results.box(
                        objectB
                )
        );
    }

    public RingerStateReader(AudioManagerHolder state, ContextHolder3 context) {
        this.state = state;
        this.context = context;
        // The name is resolved from StringRegistry on the first getName2 call.
        this.defaultName = LazyKt.lazy(RingerNameProvider.INSTANCE);
    }
}
