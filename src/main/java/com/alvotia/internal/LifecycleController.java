/*
 * Tracks a collector lifecycle state and, while started, listens for app state changes. Each
 * change schedules a check 500 ms later that compares the current location permission with the
 * value stored under TAG in EncryptedPrefs, and publishes PERMISSION_CHANGED when they differ.
 * start adds the listener. registerCallback removes it, sets STOPPED and runs the caller's
 * callback. Both go through StateTransitions.tryTransition.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LifecycleController implements SignalCollector {
   public static final String TAG = (String) StringRegistry.tagLazy.getValue();
   public final HandlerScheduler scheduler;
   public final EventBus permissionChecker;
   public final LocationPermissionChecker eventSink;
   public LifecycleState state;
   /**
    * A single instance is held so that the object added in registerListener is the same one
    * unregister removes.
    */
   public final AppStateTracker.StateListener stopCallback;

   public LifecycleController(HandlerExecutor scheduler, EventBus permissionChecker, LocationPermissionChecker eventSink) {
      this.scheduler = scheduler;
      this.permissionChecker = permissionChecker;
      this.eventSink = eventSink;
      this.state = LifecycleState.IDLE;
      this.stopCallback = () -> handleStateChange(this);
   }

   @Override
   public final HandlerScheduler getSnapshot() {
      return this.scheduler;
   }

   @Override
   public final LifecycleState getConfig() {
      return this.state;
   }

   public final void scheduleStop() {
      // The permission check runs 500 ms after an app state change, and several quick changes each
      // post their own check.
      this.scheduler.postDelayed(500L, () -> checkPermissionChange(this));
   }

   @Override
   public final void stop() {
      // stop only sets CREATED; the app state listener is removed only by unregister.
      this.state = LifecycleState.CREATED;
   }

   @Override
   public final void start() {
      this.state = LifecycleState.STARTED;
      StateTransitions.tryTransition(this, () -> registerListener(this));
   }

   public static final void handleStateChange(LifecycleController controller) {
      controller.scheduleStop();
   }

   public final void setState(LifecycleState state) {
      this.state = state;
   }

   public static final void registerListener(LifecycleController controller) {
      AppStateTracker.stateListeners.add(controller.stopCallback);
   }

   @Override
   public final void registerCallback(Function0<Unit> callback) {
      StateTransitions.tryTransition(this, () -> unregister(this, callback));
   }

   public static final void unregister(LifecycleController controller, Function0 callback) {
      AppStateTracker.stateListeners.remove(controller.stopCallback);
      controller.setState(LifecycleState.STOPPED);
      callback.invoke();
   }

   public static final void checkPermissionChange(LifecycleController controller) {
      boolean hasPermission = controller.eventSink.hasAnyLocationPermission();
      String key = TAG;
      Boolean stored = null;
      try {
         // A read that throws removes the key, and stored stays null.
         String value = EncryptedPrefs.readDecrypted(key);
         if (value != null) {
            // Parsing is strict: only "true" or "false" produce a Boolean, and anything else
            // leaves stored null.
            stored = StringsKt.toBooleanStrictOrNull(value);
         }
      } catch (Throwable e) {
         EncryptedPrefs.removeKey(key);
      }
      // null never equals the current Boolean, so a missing or unreadable stored value always
      // leads to a write and a publish.
      if (!Intrinsics.areEqual(stored, hasPermission)) {
         EncryptedPrefs.writeValue(key, Boolean.valueOf(hasPermission));
         controller.permissionChecker.publish(new NetworkEvent(EventType.PERMISSION_CHANGED), false);
      }
   }
}
