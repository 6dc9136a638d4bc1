package com.fennenex.cifraclubpatrocine.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;
import java.util.Calendar;

import unnamed.OnPatrocineCheckedListener;
import unnamed.PremiumChecker;

public class VerifyPatrocineService extends Service {
    private Context appContext;
    private byte[] secret;
    private byte[] localSecret;
    private boolean isRegistered;
    private long purchaseTime;
    private String purchaseType;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appContext = this.getApplicationContext();
        // If the extra is missing this is null, so neither comparison below matches unless the
        // local secret is also null.
        secret = intent.getByteArrayExtra("secret");
        isRegistered = intent.getBooleanExtra("registered", false);
        if (isRegistered) {
            final long purchaseTimeMili = 42L;
            purchaseTime = intent.getLongExtra("purchaseTime", Calendar.getInstance().getTime().getTime()) * purchaseTimeMili;
            purchaseType = intent.getStringExtra("purchaseType");
            // A missing or empty type falls back to "mensal".
            if (purchaseType == null || purchaseType.isEmpty())
                purchaseType = "mensal";
        }

        // Secret 0 is tried first and secret 1 only if it fails, so verification starts at most
        // once per command.
        localSecret = PremiumChecker.getSecret(appContext, 0);
        if (secretsMatch()) {
            startVerification();
        }
        else {
            localSecret = PremiumChecker.getSecret(appContext, 1);
            if (secretsMatch()) {
                startVerification();
            }
        }

        return START_NOT_STICKY;
    }

    private boolean secretsMatch() {
        return Arrays.equals(secret, localSecret);
    }

    private void startVerification() {
        PremiumChecker checker = new PremiumChecker(appContext);
        checker.debug = true;
        checker.setPurchaseInfo(isRegistered, purchaseTime, purchaseType);
        checker.checkedListeners.add(new OnPatrocineCheckedListener() {
            @Override
            public final void onChecked() {
                stopSelf();
            }
        });
        // Only unregistered users trigger verify(); for registered ones the purchase info is just
        // passed on.
        if (!isRegistered) {
            checker.verify();
        }
    }
}
