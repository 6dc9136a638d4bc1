package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.net.wifi.WifiSsid;

/**
 * Turns an Android WifiSsid into readable text.
 */
public final class WifiSsidParser {
    // Quoted SSIDs are returned without quotes, others are decoded from hex.
    public static final String parseSsid(WifiSsid wifiSsid) {
        // WifiSsid.toString gives either a quoted UTF-8 name or a hex string.
        String text = wifiSsid.toString();
        String ssid = null;
        if(StringsKt.startsWith(text, "\"", false, 2, null) && StringsKt.endsWith(text, "\"", false, 2, null)) {
            // For example, "home" with its quotes becomes home.
            ssid = text.substring(1, text.length() - 1);
        }
        else {
            try {
                byte[] bytes = HexDecoder.hexToBytes(text);
                ssid = new String(bytes, Charsets.UTF_8);
            }
            catch(Exception unused_ex) {
            }
        }
        // Null when the hex decoding throws.
        return ssid;
    }
}
