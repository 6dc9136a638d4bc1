/*
 * Converts Android Wi-Fi ScanResult objects into NetworkSettings records, one per result in input
 * order. Each record keeps the level and frequency and turns the microsecond timestamp into
 * milliseconds for ElapsedTimeUtil with the clock. It marks the network connected when its BSSID
 * matches the cell record's secondaryLabel and flags it as secured by a WPA or WEP match in
 * capabilities. Three fields depend on API-level checks.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiSsid;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


public final class ScanResultMapper {

    public final TimeUtils clockSource;

    public ScanResultMapper(TimeUtils clockSource) {
        this.clockSource = clockSource;
    }

    /**
     * A null list yields null rather than an empty list; an empty list yields an empty list.
     */
    public final ArrayList toScanRecords(List list, CellRecord cellInfo) {
        ArrayList scanRecords;

        if (list != null) {
            scanRecords = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (Iterator it = list.iterator(); it.hasNext(); ) {
                ScanResult result = (ScanResult) it.next();
                int signalStrength = result.level;
                int frequency = result.frequency;
                // ScanResult.timestamp is in microseconds since boot; for example, 5,000,000
                // becomes 5,000 ms before the clock-based conversion.
                long scanTime = ElapsedTimeUtil.toWallClockMillis(this.clockSource, TimeUnit.MICROSECONDS.toMillis(result.timestamp));
                // False when cellInfo or its secondaryLabel is null; otherwise an exact,
                // case-sensitive comparison against the raw, not lowercased, BSSID.
                boolean isConnected = ((cellInfo != null ? cellInfo.secondaryLabel : null) == null) ? false : Intrinsics.areEqual(cellInfo.secondaryLabel, result.BSSID);

                boolean isSecured;
                String capabilities = result.capabilities;
                if (capabilities != null) {
                    // An unanchored search, so "[WPA2-PSK-CCMP][ESS]" matches through its WPA
                    // substring while "[ESS]" does not and counts as unsecured.
                    isSecured = Regex.find$default(new Regex("(WPA)|(WEP)"), capabilities, 0, 2, null) != null;
                } else {
                    isSecured = false;
                }


                String ssid;
                // When the TIRAMISU check passes, the SSID comes from getWifiSsid and is null if
                // that object is null; otherwise it is the plain SSID field.
                if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.TIRAMISU, 0, 2)) {
                    WifiSsid wifiSsid = result.getWifiSsid();
                    ssid = wifiSsid != null ? WifiSsidParser.parseSsid(wifiSsid) : null;
                } else {
                    ssid = result.SSID;
                }

                // Lowercased with a fixed locale so the result does not depend on the device's
                // language settings.
                String networkId = result.BSSID.toLowerCase(Locale.US);
                // Both values are left null when the M check fails, since the field and method
                // they read sit behind that check.
                Integer channelWidth = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2) ? Integer.valueOf(result.channelWidth) : null;
                Boolean supportedRttProtocol = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2) ? Boolean.valueOf(result.is80211mcResponder()) : null;

                scanRecords.add(
                        new NetworkSettings(signalStrength, frequency, scanTime, isConnected, isSecured, ssid, networkId, channelWidth, supportedRttProtocol)
                );
            }
        } else {
            scanRecords = null;
        }
        return scanRecords;
    }
}
