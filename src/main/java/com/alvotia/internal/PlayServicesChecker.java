package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;


public final class PlayServicesChecker {
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10L);
    public final TtlCache<String> advertisingIdCache;
    public final Lazy appSetAvailable;
    public final Lazy fusedLocationAvailable;
    public final Lazy advertisingIdClientAvailable;
    public final Lazy cancellationTokenAvailable;
    public final Lazy playServicesAvailable;
    public final Context context;
    public final TtlCache<Integer> playServicesStatusCache;
    public final TtlCache<Boolean> trackingEnabledCache;

    public PlayServicesChecker(Context context, TimeUtils timeUtils) {
        this.context = context;
        this.advertisingIdCache = new TtlCache<>(timeUtils, timeoutMillis);
        this.trackingEnabledCache = new TtlCache<>(timeUtils, timeoutMillis);
        this.playServicesStatusCache = new TtlCache<>(timeUtils, timeoutMillis);
        this.playServicesAvailable = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                boolean result = false;
                Integer statusCode = null;
                try {
                    boolean hasPlayServices = PlayServicesChecker.classExists(PlayServicesChecker.this, "com.google.android.gms.common.GoogleApiAvailability");
                    if (hasPlayServices) {
                        statusCode = Integer.valueOf(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(PlayServicesChecker.getContext(PlayServicesChecker.this)));
                        result = statusCode.intValue() == 0;
                    } else {
                        statusCode = null;
                    }
                } catch (Throwable error) {
                    Integer code = statusCode;
                    if (code != null) {
                        PlayServicesChecker checker = PlayServicesChecker.this;
                        boolean enabled = FlagHolder.isEnabled();
                        if (enabled) {
                            String description = PlayServicesChecker.describeErrorCode(checker, code.intValue());
                            StringsKt.trimMargin("GooglePlayServices access error. \n                        |Google Play Services is available returned error code: \n                        |" + code + " (" + description + ")", "|");
                        }
                    } else {
                        FlagHolder.isEnabled();
                    }
                    return Boolean.valueOf(result);
                }
                if (!result) {
                    if (statusCode != null) {
                        PlayServicesChecker checker = PlayServicesChecker.this;
                        boolean enabled = FlagHolder.isEnabled();
                        if (enabled) {
                            String description = PlayServicesChecker.describeErrorCode(checker, statusCode.intValue());
                            StringsKt.trimMargin("GooglePlayServices access error. \n                        |Google Play Services is available returned error code: \n                        |" + statusCode + " (" + description + ")", "|");
                        }
                    } else {
                        FlagHolder.isEnabled();
                    }
                }
                return Boolean.valueOf(result);
            }
        });
        this.advertisingIdClientAvailable = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                boolean playServicesAvailable = ((Boolean) PlayServicesChecker.this.playServicesAvailable.getValue()).booleanValue();
                if (playServicesAvailable) {
                    boolean classExists = PlayServicesChecker.classExists(PlayServicesChecker.this, "com.google.android.gms.ads.identifier.AdvertisingIdClient");
                    if (classExists) {
                        return true;
                    }
                }
                return false;
            }
        });
        this.appSetAvailable = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                boolean playServicesAvailable = ((Boolean) PlayServicesChecker.this.playServicesAvailable.getValue()).booleanValue();
                if (playServicesAvailable) {
                    boolean classExists = PlayServicesChecker.classExists(PlayServicesChecker.this, "com.google.android.gms.appset.AppSetIdClient");
                    if (classExists) {
                        return true;
                    }
                }
                return false;
            }
        });
        this.fusedLocationAvailable = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                boolean playServicesAvailable = ((Boolean) PlayServicesChecker.this.playServicesAvailable.getValue()).booleanValue();
                if (playServicesAvailable) {
                    boolean classExists = PlayServicesChecker.classExists(PlayServicesChecker.this, "com.google.android.gms.location.FusedLocationProviderClient");
                    if (classExists) {
                        return true;
                    }
                }
                return false;
            }
        });
        this.cancellationTokenAvailable = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                boolean fusedLocationAvailable = ((Boolean) PlayServicesChecker.this.fusedLocationAvailable.getValue()).booleanValue();
                if (fusedLocationAvailable) {
                    boolean hasMethod = PlayServicesChecker.hasMethod(PlayServicesChecker.this, new Class[]{int.class, CancellationToken.class});
                    if (hasMethod) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    // Checks whether FusedLocationProviderClient offers getCurrentLocation with the given parameter types.
    public static final boolean hasMethod(PlayServicesChecker checker, Class... paramTypes) {
        int len = StringsKt.trim("com.google.android.gms.location.FusedLocationProviderClient").toString().length();
        boolean isEmpty = len == 0;
        if (!isEmpty && StringsKt.trim("getCurrentLocation").toString().length() != 0) {
            try {
                FusedLocationProviderClient.class.getMethod("getCurrentLocation", (Class[]) Arrays.copyOf(paramTypes, paramTypes.length));
                return true;
            } catch (NoSuchMethodException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public final Boolean queryTrackingEnabled() {
        boolean clientAvailable = ((Boolean) this.advertisingIdClientAvailable.getValue()).booleanValue();
        Boolean result = null;
        if (clientAvailable) {
            String model = DeviceInfo.model;
            boolean emulator = model != null ? !(new Regex("").matches(model)) : true;
            if (emulator) {
                try {
                    boolean limited = !AdvertisingIdClient.getAdvertisingIdInfo(this.context).isLimitAdTrackingEnabled();
                    return Boolean.valueOf(limited);
                } catch (Throwable error) {
                    boolean enabled = FlagHolder.isEnabled();
                    if (enabled) {
                        StringsKt.trimMargin("GooglePlayServices access error: \n                        |Unable to obtain AdvertisingIdClient.getAdvertisingIdInfo(): \n                        |" + error.getMessage(), "|");
                        return null;
                    } else {
                        return null;
                    }
                }
            }
        }
        return result;
    }

    public final String queryAdvertisingId() {
        boolean clientAvailable = ((Boolean) this.advertisingIdClientAvailable.getValue()).booleanValue();
        String result = null;
        if (clientAvailable) {
            String model = DeviceInfo.model;
            boolean emulator = model != null ? !(new Regex("").matches(model)) : true;
            if (emulator) {
                try {
                    String id = AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
                    return id;
                } catch (Throwable error) {
                    boolean enabled = FlagHolder.isEnabled();
                    if (enabled) {
                        StringsKt.trimMargin("GooglePlayServices access error: \n                        |Unable to obtain AdvertisingIdClient.getAdvertisingIdInfo(): \n                        |" + error.getMessage(), "|");
                        return null;
                    } else {
                        return null;
                    }
                }
            }
        }
        return result;
    }

    public static final String describeErrorCode(PlayServicesChecker PlayServicesChecker, int code) {
        switch (code) {
            case ConnectionResult.SERVICE_MISSING:
                return "Service Missing";
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return "Service Version Update Required";
            case ConnectionResult.SERVICE_DISABLED:
                return "Service Disabled";
            case ConnectionResult.SERVICE_INVALID:
                return "Service Invalid";
            case ConnectionResult.SERVICE_UPDATING:
                return "Service Updating";
            default:
                return "Unknown Code";
        }
    }

    public static final Context getContext(PlayServicesChecker PlayServicesChecker) {
        return PlayServicesChecker.context;
    }

    public final void fetchAppSetId(final ProbeCallback callback) {
        final AppSetIdCallback wrapper;
        if (((Boolean) this.appSetAvailable.getValue()).booleanValue()) {
            Context appContext = SdkContextHolder.appContext;
            if (appContext == null) {
                throw new NullPointerException("Using SDK context before initialization");
            }
            Task appSetIdInfo = AppSet.getClient(appContext).getAppSetIdInfo();
            wrapper = new AppSetIdCallback(callback);
            appSetIdInfo.addOnSuccessListener(result -> notifySuccess(wrapper, result))
                    .addOnFailureListener(error -> notifyFailure(callback, error));
        } else {
            callback.invoke((String) null);
        }
    }

    public final synchronized Boolean getTrackingEnabled() {
        if (this.trackingEnabledCache.isExpired()) {
            Boolean result = this.queryTrackingEnabled();
            this.trackingEnabledCache.set(result);
        }
        return (Boolean) this.trackingEnabledCache.value;
    }

    public static final void notifySuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }

    public static final void notifyFailure(Function1 callback, Exception exception) {
        callback.invoke((String) null);
    }

    public static final boolean classExists(PlayServicesChecker PlayServicesChecker, String className) {
        boolean isEmpty;
        isEmpty = StringsKt.trim(className).toString().length() == 0;
        if (!isEmpty) {
            try {
                Class.forName(className);
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }
}
