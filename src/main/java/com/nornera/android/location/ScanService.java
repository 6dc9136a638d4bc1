/*
 * Runs one-off scans on request. A start command whose action matches one of two constants
 * triggers either a Wi-Fi scan or a single location request for a named provider. Both run only on
 * API 26 and above and only while LocationSdkModule is enabled. Each scan runs between
 * ForegroundServiceHelper start and stop calls, and the service stops itself after every command.
 */
package com.nornera.android.location;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.Validator;
import com.nornera.android.location.private_.LocationSdkModule;
import com.nornera.android.location.private_.LocationDependencies;
import com.nornera.android.location.private_.ForegroundServiceHelper;

public class ScanService extends Service
{
	public static final String TAG = LogTags.createTag(ScanService.class);

	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startWifiScan(){
		try {
			int aggressiveCheckID = 465627;
			ForegroundServiceHelper.startForeground(this,aggressiveCheckID);
			LocationDependencies.getWifiScanner().startScan();
		} catch (Throwable exception) {
		}
		ForegroundServiceHelper.stopForeground(this);
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	private void startGpsScan (String providerName) {
		try {
			int aggressiveCheckID = 465627;
			ForegroundServiceHelper.startForeground(this,aggressiveCheckID);
			// The location result arrives later through the pending intent built by
			// LocationIntents, not from this call.
			PendingIntent pendingOneShotIntent = LocationIntents.getSingleLocationPendingIntent(com.nornera.android.core.AppContext.get());
			LocationDependencies.getLocationScanner().requestSingleLocation(providerName, pendingOneShotIntent);
		} catch (Throwable ignored) {
		}
		ForegroundServiceHelper.stopForeground(this);
	}

	/**
	 * stopSelf sits outside the try, so the service stops even if reporting the error fails.
	 */
	private void uncaughtException(Throwable exception) {
		try {
			LocationDependencies.getErrorNotifier().notifyError(TAG, exception, LocationSdkModule.INSTANCE);
		} catch (Throwable ignored) {
		}
		stopSelf();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			if(Validator.isAboveOrEqualsAndroid26()){
				int aggressiveCheckID = 465627;
				ForegroundServiceHelper.startForeground(this,aggressiveCheckID);
				ForegroundServiceHelper.stopForeground(this);
			}
		} catch (Throwable exception) {
			uncaughtException(exception);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if(Validator.isAboveOrEqualsAndroid26()){
				int aggressiveCheckID = 465627;
				ForegroundServiceHelper.startForeground(this,aggressiveCheckID);
				ForegroundServiceHelper.stopForeground(this);
			}
			// A disabled module, a null intent, a missing action or an unmatched action all skip
			// straight to stopSelf.
			if (LocationSdkModule.INSTANCE.isEnabled() && intent != null && intent.getAction() != null) {
				switch (intent.getAction()) {
					case "com.nornera.android.6T201287QG4NYM8489DO":
						if(Validator.isAboveOrEqualsAndroid26())startWifiScan();
						break;
					case "com.nornera.android.GVAWFFKB1OKC96ERUP83":
						// Without the provider-name extra no location request is made.
						if (Validator.isAboveOrEqualsAndroid26() && intent.hasExtra("com.nornera.android.88X1REHONT0JCNNXQ3F2"))
							startGpsScan(
									intent.getStringExtra("com.nornera.android.88X1REHONT0JCNNXQ3F2")
							);
						break;
				}
			}
			stopSelf();
		} catch (Throwable exception) {
			uncaughtException(exception);
		}
		return Service.START_NOT_STICKY;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
