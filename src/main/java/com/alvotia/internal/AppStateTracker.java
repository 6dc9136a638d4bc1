/*
 * Tracks whether an activity of the app is in front, using activity lifecycle callbacks that
 * initialize registers once on the Application. A resume marks the state FOREGROUND, records the
 * activity's simple class name and notifies every StateListener. A pause clears the name and
 * schedules updateAppState after stateCheckDelayMillis, which switches to BACKGROUND only if no
 * activity resumed in between. The state, name and listener set are static and shared by all
 * callers, and listeners hear only about resumes, not about the later switch to background.
 */
package com.alvotia.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AppStateTracker {

   /**
    * Ten seconds in milliseconds: 10000.
    */
   public static final long stateCheckDelayMillis = TimeUnit.SECONDS.toMillis(10L);

   /**
    * Stays BACKGROUND until the first activity resumes.
    */
   public static final AtomicReference<AppState> appState = new AtomicReference<>(AppState.BACKGROUND);

   /**
    * Null means no activity is resumed now; updateAppState reads it to choose the state.
    */
   public static final AtomicReference<String> currentActivityName = new AtomicReference<>();

   public static final AtomicBoolean initialized = new AtomicBoolean(false);

   /**
    * Copy-on-write, so listeners can be added or removed while onActivityResumed iterates, and a
    * listener added twice is held once.
    */
   public static final CopyOnWriteArraySet<StateListener> stateListeners = new CopyOnWriteArraySet<>();

   public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      public void onActivityStarted(Activity activity) {
      }

      public void onActivityResumed(Activity activity) {
         String activityName = activity.getClass().getSimpleName();
         // The state and name are set before the listeners run, so each listener already reads
         // FOREGROUND and the new name.
         AppStateTracker.appState.set(AppState.FOREGROUND);
         AppStateTracker.currentActivityName.set(activityName);
         for (AppStateTracker.StateListener listener : AppStateTracker.stateListeners) {
            listener.onStateChanged();
         }

      }

      public void onActivityPaused(Activity activity) {
         AppStateTracker.onAppPaused();
      }

      public void onActivityStopped(Activity activity) {
      }

      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      public void onActivityDestroyed(Activity activity) {
      }
   };

   public static void initialize(Context context) {
      // compareAndSet lets only the first caller through; later calls do nothing, even with
      // another context.
      if (initialized.compareAndSet(false, true)) {
         Context applicationContext = context.getApplicationContext();
         Application application;
         // If the application context is not an Application, nothing is registered, yet
         // initialized stays true, so later calls will not try again.
         if (applicationContext instanceof Application) {
            application = (Application)applicationContext;
         } else {
            application = null;
         }

         if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
         }

      }
   }

   /**
    * Removes the shared callbacks from app; initialized keeps its value.
    */
   public static void teardown(Application app) {
      app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
   }

   /**
    * Example: a pause at 0 s clears the name, another activity resumes at 1 s and sets it again,
    * so the check at 10 s keeps FOREGROUND.
    */
   public static final void updateAppState() {
      AppState state;
      if (currentActivityName.get() != null) {
         state = AppState.FOREGROUND;
      } else {
         state = AppState.BACKGROUND;
      }

      appState.set(state);
   }

   public static void onAppPaused() {
      currentActivityName.set(null);
      // Re-evaluate the state later, so a quick switch between activities stays in the foreground.
      HandlerExecutor executor = new HandlerExecutor(1);
      // Each pause creates its own HandlerExecutor, so several pauses queue several independent
      // checks.
      executor.postDelayed(stateCheckDelayMillis, AppStateTracker::updateAppState);
   }

   public interface StateListener {
      void onStateChanged();
   }
}
