/*
 * Encoder that turns a WifiInfo into a CellRecord holding RSSI, link speed, a cleaned SSID, the
 * BSSID and, when the SDK check allows it, the frequency.
 */
package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.net.wifi.WifiInfo;

import java.nio.charset.Charset;

public final class WifiInfoMapper implements Encoder {

    @Override
    public final Object map(Object input) {
        return toRecord((WifiInfo) input);
    }

    public static CellRecord toRecord(WifiInfo input) {
        int rssi = input.getRssi();
        int linkSpeed = input.getLinkSpeed();
        String ssid = input.getSSID();
        String cleanedSsid = null;
        // Quoted SSIDs are plain text; anything else is treated as hex-encoded bytes
        if (StringsKt.startsWith(ssid, "\"", false, 2, null) && StringsKt.endsWith(ssid, "\"", false, 2, null)) {
            int ssidLength = ssid.length();
            // Drops the surrounding quote characters, e.g. a quoted home becomes home.
            String unquoted = ssid.substring(1, ssidLength - 1);
            cleanedSsid = unquoted;
        } else {
            try {
                // An odd length or non-hex text throws here and is swallowed, leaving the SSID
                // null; valid input decodes as UTF-8, e.g. 68656c6c6f becomes hello.
                byte[] bytes = HexDecoder.hexToBytes(ssid);
                Charset charset = Charsets.UTF_8;
                String hexDecoded = new String(bytes, charset);
                cleanedSsid = hexDecoded;
            } catch (Exception error) {
            }
        }

        String bssid = input.getBSSID();
        // Frequency is null when DeviceInfo.isSdkInRange rejects the range starting at 21.
        Integer frequency = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 21, 0, 2) ? Integer.valueOf(input.getFrequency()) : null;
        return new CellRecord(rssi, linkSpeed, cleanedSsid, bssid, frequency);
    }
}
