/*
 * Uploads event lists in chunks. sendEvents posts the work to executor, and createBatch registers
 * a pending batch under a random UUID. sendBatch then sends the next chunk of about 1 MiB, and the
 * network callbacks post back to executor to call updateBatch. updateBatch records the chunk's ids
 * and either sends the next chunk or reports the whole batch once no records remain.
 * pendingBatches is the state these steps share, and the shown paths reach it from tasks posted to
 * executor. Each record is attempted once: a failed chunk leaves the pending set just as a sent
 * one does.
 */
package com.alvotia.internal;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles uploads of event batches to the server.
 */
public final class EventUploader {

  public interface UploadCallback {
    void onResult(boolean success, List<String> sentEventIds);
  }

  public final HandlerScheduler executor;
  public final JsonConfig settings;
  public final HttpRequestSender<JsonListHolder, Object> uploader;
  public final RequestPair deviceInfoProvider;

  /**
   * Maps a batch id to its ConfigFilter, which holds the records still to send, the ids sent
   * (keys), the ids that failed (tags) and the final callback. An entry lives from createBatch
   * until updateBatch empties its records.
   */
  public final LinkedHashMap<String, ConfigFilter> pendingBatches;

  public EventUploader(
      HandlerExecutor executor,
      JsonConfig settings,
      HttpRequestSender uploader,
      RequestPair deviceInfoProvider) {
    this.executor = executor;
    this.settings = settings;
    this.uploader = uploader;
    this.deviceInfoProvider = deviceInfoProvider;
    this.pendingBatches = new LinkedHashMap<>();
  }

  /**
   * Sends a list of events to the server.
   * @param events Events to send.
   * @param mode Upload mode.
   * @param callback Result callback.
   */
  public final void sendEvents(
      final List<EventRecord4> events,
      final UploadMode mode,
      final UploadCallback callback) {
    executor.post(() -> createBatch(events, callback, this, mode));
  }

  /**
   * An empty list reports success with no ids at once and stores nothing. Equal events collapse
   * into one when copied into the records set. Any Throwable from registering the batch or sending
   * the first chunk is reported as failure with an empty id list.
   */
  public static void createBatch(
      final List events,
      final UploadCallback callback,
      final EventUploader eventUploader,
      final UploadMode mode) {
    if (events.isEmpty()) {
      if (callback != null) {
        callback.onResult(true, CollectionsKt.emptyList());
      }
      return;
    }
    try {
      final String batchId = UUID.randomUUID().toString();
      eventUploader.pendingBatches.put(
          batchId,
          new ConfigFilter(
              CollectionsKt.toMutableSet(events),
              new LinkedHashSet<String>(),
              new LinkedHashSet<String>(),
              new UploadCallbackAdapter(callback)));
      eventUploader.sendBatch(batchId, mode);
    } catch (Throwable t) {
      if (callback != null) {
        callback.onResult(false, CollectionsKt.emptyList());
      }
    }
  }

  public static void onSendSuccess(
      final EventUploader eventUploader,
      final String batchId,
      final List<EventRecord4> records,
      final UploadMode mode,
      Object response) {
    // Re-posting moves the bookkeeping onto executor, whatever thread the sender calls back on.
    eventUploader.executor.post(() -> markSent(eventUploader, batchId, records, mode));
  }

  public static void markSent(
      final EventUploader eventUploader,
      final String batchId,
      final List<EventRecord4> sentBatch,
      final UploadMode mode) throws JSONException {
    eventUploader.updateBatch(batchId, sentBatch, mode, true);
  }

  public static void onSendFailure(
      final EventUploader eventUploader,
      final String batchId,
      final List<EventRecord4> sentBatch,
      final UploadMode mode,
      NetworkException error) {
    eventUploader.executor.post(() -> markFailed(eventUploader, batchId, sentBatch, mode));
  }

  public static void markFailed(
      final EventUploader eventUploader,
      final String batchId,
      final List<EventRecord4> failedBatch,
      final UploadMode mode) throws JSONException {
    eventUploader.updateBatch(batchId, failedBatch, mode, false);
  }

  /**
   * Does nothing when batchId has no pending entry. The callbacks receive the same list that was
   * sent, so updateBatch removes exactly those records.
   */
  public final void sendBatch(String batchId, UploadMode mode) throws JSONException {
    ConfigFilter pending =
        pendingBatches.get(batchId);
    final List<EventRecord4> batch = pending != null
        ? buildBatchPayload(CollectionsKt.toList(pending.records))
        : null;
    if (batch != null) {
      PackageDetails identity = deviceInfoProvider.request.getOwnPackageInfo();
      // versionCode and packageName come from the app's own package info, and each is left out of
      // the metadata when unavailable.
      Long numericId = identity != null && identity.versionCode != null ? Long.valueOf(identity.versionCode) : null;
      String textId = identity != null ? identity.packageName : null;
      // Read once per chunk, so every event in one chunk carries the same timestamp.
      long currentTimeMillis = System.currentTimeMillis();
      // Each event's JSON is extended with the identity, code and timestamp fields.
      ArrayList<JSONObject> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(batch, 10));
      for (EventRecord4 eventRecord : batch) {
        JSONObject source = eventRecord.toJson();
        JSONObject merged = new JSONObject();
        Iterator<String> sourceKeys = source.keys();
        while (sourceKeys.hasNext()) {
          String key = sourceKeys.next();
          merged.put(key, source.get(key));
        }
        // Metadata is copied after the event's own fields, so a metadata key overwrites an event
        // field with the same name.
        JSONObject metadata = new JSONObject();
        if (numericId != null) {
          metadata.put(EventMetadataKeys.NUMERIC_ID, numericId.longValue());
        }
        if (textId != null) {
          metadata.put(EventMetadataKeys.TEXT_ID, textId);
        }
        metadata.put(EventMetadataKeys.VERSION_CODE, 70002);
        metadata.put(EventMetadataKeys.TIMESTAMP, currentTimeMillis);
        Iterator<String> metadataKeys = metadata.keys();
        while (metadataKeys.hasNext()) {
          String key = metadataKeys.next();
          merged.put(key, metadata.get(key));
        }
        events.add(merged);
      }
      JsonListHolder data = new JsonListHolder(events);
      // Read again for every chunk, and defaults to true when the setting is absent.
      boolean flagEnabled =
          settings.getBoolean((String) ConfigHolder.uploadEnabledKey.getValue(), true);
      final AppState appState = AppStateTracker.appState.get();
      // The map sent with the data holds four entries, among them the current app state name, the
      // upload mode value and the constant "1".
      uploader.send(
          data,
          flagEnabled,
          true,
          MapsKt.mapOf(
              TuplesKt.to(
                  ConfigHolder.packageKey(),
                  ConfigHolder.buildIdKey()),
              TuplesKt.to(
                  (String) ConfigHolder.appStateKey.getValue(),
                  appState.name()),
              TuplesKt.to(
                  (String) ConfigHolder.modeKey.getValue(),
                  mode.value),
              TuplesKt.to(
                  (String) ConfigHolder.versionKey.getValue(),
                  "1")),
          response -> onSendSuccess(this, batchId, batch, mode, (Object) response),
          error -> onSendFailure(this, batchId, batch, mode, error));
    }
  }

  /**
   * On success the chunk's ids go into keys, and on failure into tags; either way the chunk's
   * records leave the pending set. When none remain, the callback reports true if any chunk
   * succeeded, and passes only the sent ids. For example, three chunks where the second fails give
   * true with the ids of chunks one and three.
   */
  public final void updateBatch(
      String batchId,
      List<EventRecord4> sentBatch,
      UploadMode mode,
      boolean wasSuccessful) throws JSONException {
    ConfigFilter pending =
        pendingBatches.get(batchId);
    // A callback for a batch that was already completed and removed is ignored.
    if (pending == null) {
      return;
    }

    if (wasSuccessful) {
      Set<String> set = pending.keys;
      ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sentBatch, 10));
      Iterator<EventRecord4> iterator = sentBatch.iterator();
      while (iterator.hasNext()) {
        list.add(iterator.next().id);
      }
      set.addAll(list);
    } else {
      Set<String> set = pending.tags;
      ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sentBatch, 10));
      Iterator<EventRecord4> iterator = sentBatch.iterator();
      while (iterator.hasNext()) {
        list.add(iterator.next().id);
      }
      set.addAll(list);
    }
    pending.records.removeAll(CollectionsKt.toSet(sentBatch));
    if (pending.records.isEmpty()) {
      pending.callback.invoke(
          !pending.keys.isEmpty(),
          CollectionsKt.toList(pending.keys));
      pendingBatches.remove(batchId);
    } else {
      sendBatch(batchId, mode);
    }
  }

  /**
   * Sorts with WeightComparator, then takes records until their summed byteSize reaches 1048576.
   * The do-while always takes at least one record and checks the size only after adding it, so a
   * chunk can pass the limit by its last record. For example, sizes 600000, 500000 and 100000 give
   * a chunk of the first two (1100000 bytes) and leave the third for the next call.
   */
  private static List<EventRecord4> buildBatchPayload(
      List<EventRecord4> records
  ) throws JSONException {
    List<EventRecord4> list =
        CollectionsKt.toMutableList(CollectionsKt.sortedWith(records, new WeightComparator<EventRecord4>()));
    List<EventRecord4> payload = new ArrayList<>();
    int collectedSize = 0;
    // Takes events in comparator order until the batch reaches 1 MiB.
    do {
      if (list.isEmpty()) {
        break;
      }
      EventRecord4 eventRecord = CollectionsKt.removeFirst(list);
      payload.add(eventRecord);
      collectedSize += eventRecord.byteSize();
    } while (collectedSize < 1048576L);
    return payload;
  }
}
