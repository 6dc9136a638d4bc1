package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The SDK's key names, permission names and preference names. They are hidden strings: reading any
 * of them fails with AesDecryptor.HiddenStringException (see StringRegistry).
 */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static final Lazy<String> bluetoothPermission = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> cameraPermission1 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> cameraPermission2 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> diagnosticLogTag = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> diagnosticPreferenceKey = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyConfig = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyDevice = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyEnabled = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyHost = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyId = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyLevel = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyPrefix = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyRegion = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keySession = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyToken = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyUser = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> keyVersion = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> locationPermission1 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> locationPermission2 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> locationPermission3 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> networkPermission1 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> networkPermission2 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> networkPermission3 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission1 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission10 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission11 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission12 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission13 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission14 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission15 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission16 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission17 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission18 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission19 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission2 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission20 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission21 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission22 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission23 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission24 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission25 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission26 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission27 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission28 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission3 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission4 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission5 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission6 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission7 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission8 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> optionalPermission9 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> prefsFile = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission1 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission10 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission11 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission12 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission13 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission14 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission15 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission16 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission17 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission18 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission19 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission2 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission20 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission21 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission22 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission3 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission4 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission5 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission6 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission7 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission8 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> requiredPermission9 = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> locationProviderTag = LazyKt.lazy(StringRegistry.HIDDEN);
    public static final Lazy<String> packageValue = LazyKt.lazy(StringRegistry.HIDDEN);
}
