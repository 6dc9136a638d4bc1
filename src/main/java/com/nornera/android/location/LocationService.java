/*
 * Hosts the location module as a started service. Creation fetches the event stream from
 * LocationDependencies. Each start command stops the service when LocationSdkModule is disabled;
 * otherwise it initializes AppContext and forwards the intent's action and extras to the action
 * dispatcher. Every callback catches all throwables and passes them to uncaughtException, which
 * announces the stop and reports the error.
 */
package com.nornera.android.location;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.EventStream;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.private_.LocationSdkModule;
import com.nornera.android.location.private_.ServiceStartedEvent;
import com.nornera.android.location.private_.ServiceStoppedEvent;
import com.nornera.android.location.private_.LocationServiceLifecycle;
import com.nornera.android.location.private_.LocationDependencies;
import com.nornera.android.location.private_.ForegroundServiceHelper;

@SuppressLint("Registered")
public class LocationService extends Service
{
	public static final String TAG = LogTags.createTag(LocationService.class);

	/**
	 * Stays null if onCreate fails before assigning it; uncaughtException then falls back to
	 * stopSelf.
	 */
	public EventStream eventStream;

	private void uncaughtException(Throwable exception) {
		try {
			if(eventStream != null) eventStream.publish(new ServiceStoppedEvent());
			else stopSelf();
			LocationDependencies.getErrorNotifier().notifyError(TAG, exception, LocationSdkModule.INSTANCE);
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// On API 26 and above the service enters and then leaves the foreground through
			// ForegroundServiceHelper, using the fixed id 465626; onStartCommand repeats the same
			// pair.
			if(Validator.isAboveOrEqualsAndroid26()){
				int aggressiveCheckID = 465626;
				ForegroundServiceHelper.startForeground(this,aggressiveCheckID);
				ForegroundServiceHelper.stopForeground(this);
			}
			eventStream = LocationDependencies.getEventStream();
			((LocationServiceLifecycle.Callback) null).onServiceStarted(getApplicationContext());
			eventStream.publish(new ServiceStartedEvent());
		} catch (Throwable exception) {
			uncaughtException(exception);
		}
	}

	@Override
	public void onDestroy() {
		try {
			((LocationServiceLifecycle.Callback) null).onServiceStopped(getApplicationContext());
			eventStream.publish(new ServiceStoppedEvent());
		} catch (Throwable exception) {
			uncaughtException(exception);
		}
		// Sits after the catch, so it runs even when publishing the stop event fails.
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if(Validator.isAboveOrEqualsAndroid26()){
				int aggressiveCheckID = 465626;
				ForegroundServiceHelper.startForeground(this,aggressiveCheckID);
				ForegroundServiceHelper.stopForeground(this);
			}

			if (!LocationSdkModule.INSTANCE.isEnabled()) {
				eventStream.publish(new ServiceStoppedEvent());
				stopSelf();
			} else {

				com.nornera.android.core.AppContext.initialize(getApplicationContext());
				// After initialization, a null intent or an intent without an action is ignored.
				if (intent != null && intent.getAction() != null)
					LocationDependencies.getActionDispatcher().dispatch(intent.getAction(),
							intent.getExtras());
			}
		} catch (Throwable exception) {
			uncaughtException(exception);
		}

		// START_NOT_STICKY means the system does not recreate the service after killing it.
		return Service.START_NOT_STICKY;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
