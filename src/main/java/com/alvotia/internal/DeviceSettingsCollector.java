package com.alvotia.internal;

import android.os.Build;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.Locale;

public final class DeviceSettingsCollector implements Endpoint<ProfileRecord> {
    public final EmptyMarker2 contextHolder;
    public final SettingsReader settingsReader;
    public final TelephonyCollector telephonyReader;

    public final UserAgentProvider localeProvider;

    public final Lazy lazyKey = LazyKt.lazy(SettingsKeyProvider.INSTANCE);

    public DeviceSettingsCollector(final EmptyMarker2 contextHolder, final SettingsReader settingsReader, final TelephonyCollector telephonyManagerReader, final UserAgentProvider localeProvider) {
        this.contextHolder = contextHolder;
        this.settingsReader = settingsReader;
        this.telephonyReader = telephonyManagerReader;
        this.localeProvider = localeProvider;
    }

    @Override
    public final String getName2() {
        return (String) this.lazyKey.getValue();
    }

    @Override
    public final void fetch(final RequestContext configParams, final ResponseCallback resultConsumer) {
        Object result;
        try {
            final Result.Companion resultCompanion = Result.Companion;
            final String isDataRoamingOn;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 0, Build.VERSION_CODES.S, 1)) {
                isDataRoamingOn = this.settingsReader.getGlobalSetting("data_roaming");
            } else {
                isDataRoamingOn = String.valueOf(this.telephonyReader.isDataRoaming());
            }
            String language = null;
            try {
                language = Locale.getDefault().getLanguage();
            } catch (Throwable ignored) {}
            final ProfileRecord devSetEntity = new ProfileRecord(
                this.localeProvider.getUserAgent(),
                language,
                this.settingsReader.getAccessibilityEnabled(),
                DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.LOLLIPOP, 0, 2) ? this.settingsReader.getSecureSetting("accessibility_display_inversion_enabled") : null,
                this.settingsReader.getSystemSetting("screen_brightness"),
                this.settingsReader.getSystemSetting("screen_brightness_mode"),
                DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2) ? this.settingsReader.getSystemSetting("dtmf_tone_type") : null,
                this.settingsReader.getSystemSetting(""),
                this.settingsReader.getSystemSetting("sound_effects_enabled"),
                this.settingsReader.getSystemSetting("user_rotation"),
                this.settingsReader.getSystemSetting("time_12_24"),
                this.settingsReader.getSystemSetting("font_scale"),
                this.settingsReader.getSystemSetting("end_button_behavior"),
                this.settingsReader.getSystemSetting("vibrate_on"),
                DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2) ? this.settingsReader.getSystemSetting("vibrate_when_ringing") : null,
                this.settingsReader.getGlobalSetting("device_provisioned"),
                this.settingsReader.getGlobalSetting("http_proxy"),
                this.settingsReader.getGlobalSetting("development_settings_enabled"),
                this.settingsReader.getGlobalSetting("auto_time"),
                this.settingsReader.getGlobalSetting("airplane_mode_radios"),
                isDataRoamingOn,
                this.settingsReader.getGlobalSetting("adb_enabled"),
                DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 0, Build.VERSION_CODES.Q, 1) ? this.settingsReader.getGlobalSetting("wifi_sleep_policy") : null
            );

            result = Results.constructorImpl(new ValueEntry2(((String)StringRegistry.settingsKey.getValue()), devSetEntity));
        } catch (Throwable e) {
            final Result.Companion resultCompanion = Result.Companion;
            result = Results.constructorImpl(ResultKt.createFailure(e));
        }
        resultConsumer.invoke(Results.box(result));
    }
}
