package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import android.location.Location;
import android.os.Build;

import java.security.SecureRandom;


/**
 * Reports whether written location values are kept and whether the location
 * provider can be opened, under a lazily loaded name.
 */
public final class MockLocationTask implements Endpoint<BooleanPair2> {
    public final SecureRandom random;
    public final LocationManagerWrapper locationSource;
    public final KeyGenerator2 settings;
    public final RemoteFlag store;
    public final Lazy keyLazy;

    public MockLocationTask(SecureRandom random, LocationManagerWrapper locationSource, KeyGenerator2 settings, RemoteFlag store) {
        this.random = random;
        this.locationSource = locationSource;
        this.settings = settings;
        this.store = store;
        this.keyLazy = LazyKt.lazy(KeyLoader.INSTANCE);
    }

    public static final class KeyLoader extends Lambda implements Function0 {
        public static final KeyLoader INSTANCE = new KeyLoader();

        public KeyLoader() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (String) StringConstants.keyName.getValue();
        }
    }

    /**
     * Returns true when a {@link Location} does not keep random coordinates
     * written to it or, on API 31 and up, does not keep the mock flag.
     */
    public final boolean isMockLocation() {
        Location mockLocation = new Location("");
        double randomLatitude = random.nextDouble();
        double randomLongitude = random.nextDouble();
        mockLocation.setLatitude(randomLatitude);
        mockLocation.setLongitude(randomLongitude);
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.S, 0, 2)) {
            mockLocation.setMock(true);
            if (!mockLocation.isMock()) return true;
        }
        return mockLocation.getLatitude() != randomLatitude || mockLocation.getLongitude() != randomLongitude;
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object result;
        if (!store.isEnabled()) {
            result = Results.constructorImpl(ResultKt.createFailure(new DataException.CollectionDisabledException(getName2())));
        } else {
            try {
                String name = getName2();
                Boolean emulator = isMockLocation();
                Boolean providerAccessible = null;
                try {
                    boolean settingsEnabled = settings.isEnabled();
                    boolean opened = false;
                    if (!settingsEnabled) {
                        try {
                            locationSource.openProvider();
                            opened = true;
                            locationSource.closeProvider();
                        } catch (SecurityException ignored) {
                        }
                    }
                    providerAccessible = opened;
                } catch (Throwable ignored) {
                }
                BooleanPair2 booleanPair2 = new BooleanPair2(emulator, providerAccessible);
                result = Results.constructorImpl(new NamedReference(name, booleanPair2));
            } catch (Throwable error) {
                result = Results.constructorImpl(ResultKt.createFailure(error));
            }
        }
        callback.invoke(Results.box(result));
    }

    @Override
    public final String getName2() {
        return (String)keyLazy.getValue();
    }
}
