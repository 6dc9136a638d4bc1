package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import java.util.TimeZone;

public final class EventFlusher extends Lambda implements Function1 {
  public final SessionManager2 owner;

  public EventFlusher(final SessionManager2 owner) {
    super(1);
    this.owner = owner;
  }

  public static final void flush(final SessionManager2 receiver, final ScheduledRequest event) {
    EventPayload payload = receiver.mapper.convert(event);
    receiver.clock.getClass();
    payload.timestamp = Long.valueOf(System.currentTimeMillis());
    receiver.clock.getClass();
    payload.timezone = TimeZone.getDefault().getID();
    String key = SessionManager2.STATE_KEY;
    Long existing = EncryptedPrefs.readLong(key);
    Long totalSessions = existing != null ? existing.longValue() : 0L;
    ClientProfile result = new ClientProfile(null, payload.appId, payload.buildId, payload.timestamp, totalSessions,
        payload.timezone, payload.sdkBuild, payload.packageName, payload.appVersion, payload.deviceId,
        payload.installId, payload.sdkVersion, payload.manufacturer, payload.userAgent, payload.osVersion,
        payload.kernelVersion, payload.sessionTime, payload.totalMemory, payload.batteryLevel, payload.emulator,
        payload.charging, payload.model, payload.brand, payload.state, payload.osName, payload.locale,
        payload.mediaInfo, payload.gpsInfo, payload.wifiInfo, payload.carrierList, payload.hardware, payload.rooted,
        payload.threadCount, payload.orientation, payload.pixelCount, payload.gyroscope, payload.debuggable,
        payload.accelerometer, payload.pressure, payload.scale, payload.touchData, payload.uptime, payload.serial,
        payload.freeMemory, payload.screenTime, payload.heapSize, payload.platform, payload.hash, payload.sensorFlag,
        payload.tagList, payload.orderList, payload.contactList, payload.featureList, payload.usageList,
        payload.keyList, payload.ipList, payload.networkList, payload.uiList, payload.queueList, payload.deviceList,
        payload.extraList, payload.extraInfo);
    EncryptedPrefs.putObject(SessionManager2.TOKEN_SUBJECT, result, ResultMapper.INSTANCE);
    Long current = EncryptedPrefs.readLong(key);
    EncryptedPrefs.writeValue(key, Long.valueOf((current != null ? current.longValue() : 0L) + 1L));
    CancellableRunnable pending = receiver.pendingTask;
    // Answer the waiting callbacks only while the scheduled task is still pending
    if (pending != null && !pending.hasExecuted.get()) {
      CancellableRunnable pending_2 = receiver.pendingTask;
      if (pending_2 != null) {
        pending_2.cancel();
      }
      for (Object item : receiver.pendingCallbacks) {
        Function1 fn = (Function1) item;
        ClientProfile loaded = (ClientProfile) EncryptedPrefs.readObject(JsonParserFunction.INSTANCE, SessionManager2.TOKEN_SUBJECT);
        fn.invoke(Results.box(Results.constructorImpl(loaded)));
      }
      receiver.pendingCallbacks.clear();
    }
  }

  @Override
  public final Object invoke(final Object event) {
    onEvent((ScheduledRequest) event);
    return Unit.INSTANCE;
  }

  public final void onEvent(final ScheduledRequest event) {
    final SessionManager2 receiver = this.owner;
    StateTransitions.tryTransition(receiver, () -> flush(receiver, event));
  }
}
