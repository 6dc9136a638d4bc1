/*
 * Endpoint that reports the ringer mode and the titles of the default ringtone, alarm and
 * notification sounds. fetch reads each title and the mode in its own try block, so a failing
 * lookup leaves only that value null and the others are still reported. The four values go into a
 * TaggedRecord named by StringRegistry.ringerStateName and reach the callback as a successful
 * result. Only a failure outside those blocks becomes a failed result.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;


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
        Object result;
        try {
            // getClass() here only forces a null check, throwing NullPointerException if the
            // holder is null.
            contextHolder.getClass();
            String ringtoneTitle = null;
            try {
                // The ringtone URI the user chose is preferred; when none is set, the system
                // default ringtone URI is used.
                Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(contextHolder.context, RingtoneManager.TYPE_RINGTONE);
                if (ringtoneUri == null) {
                    ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(contextHolder.context, ringtoneUri);
                // getRingtone can return null for an unusable URI, and then the title stays null.
                if (ringtone != null) {
                    ringtoneTitle = ringtone.getTitle(contextHolder.context);
                }
            } catch (Throwable ignored) {
            }
            contextHolder.getClass();
            String alarmTitle = null;
            try {
                // Same lookup as the ringtone, for the alarm sound.
                Uri uri = RingtoneManager.getActualDefaultRingtoneUri(contextHolder.context, RingtoneManager.TYPE_ALARM);
                if (uri == null) {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(contextHolder.context, uri);
                if (ringtone != null) {
                    alarmTitle = ringtone.getTitle(contextHolder.context);
                }
            } catch (Throwable t) {
            }
            contextHolder.getClass();
            String notificationTitle = null;
            try {
                // Same lookup again, for the notification sound.
                Uri notificationUri = RingtoneManager.getActualDefaultRingtoneUri(contextHolder.context, RingtoneManager.TYPE_NOTIFICATION);
                if (notificationUri == null) {
                    notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                Ringtone ringtone = RingtoneManager.getRingtone(contextHolder.context, notificationUri);
                if (ringtone != null) {
                    notificationTitle = ringtone.getTitle(contextHolder.context);
                }
            } catch (Throwable ignored) {
            }
            audioHolder.getClass();
            Integer mode = null;
            try {
                // The mode is kept as the AudioManager constant, boxed so that a failed read can
                // leave it null.
                mode = Integer.valueOf(audioHolder.audioManager.getRingerMode());
            } catch (Throwable ignored) {
            }
            TaggedRecord record = new TaggedRecord(
                    mode,
                    ringtoneTitle,
                    alarmTitle,
                    notificationTitle
            );
            // The name is read straight from the registry, the same value getName2 returns,
            // without initializing defaultName.
            String providerName = (String) StringRegistry.ringerStateName.getValue();
            NamedEntry named = new NamedEntry(providerName, record);
            result = Results.constructorImpl(named);
        } catch (Throwable th) {
            result = Results.constructorImpl(
                    ResultKt.createFailure(
                            th
                    )
            );
        }
        callback.invoke(
                Results.box(
                        result
                )
        );
    }

    public RingerStateReader(AudioManagerHolder state, ContextHolder3 context) {
        this.state = state;
        this.context = context;
        // defaultName is resolved on the first getName2 call.
        this.defaultName = LazyKt.lazy(RingerNameProvider.INSTANCE);
    }
}
