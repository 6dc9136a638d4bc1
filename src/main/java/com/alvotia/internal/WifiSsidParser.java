package com.alvotia.internal;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.net.wifi.WifiSsid;

/**
 * Turns an Android WifiSsid into readable text.
 */
public final class WifiSsidParser {
    // Quoted SSIDs are returned without quotes, others are decoded from hex.
    public static final String parseSsid(WifiSsid wifiSsid0) {
        // WifiSsid.toString gives either a quoted UTF-8 name or a hex string.
        String s = wifiSsid0.toString();
        String s1 = null;
        if(StringsKt.startsWith(s, "\"", false, 2, null) && StringsKt.endsWith(s, "\"", false, 2, null)) {
            // For example, "home" with its quotes becomes home.
            s1 = s.substring(1, s.length() - 1);
        }
        else {
            try {
                byte[] bytes = HexDecoder.hexToBytes(s);
                s1 = new String(bytes, Charsets.UTF_8);
            }
            catch(Exception unused_ex) {
            }
        }
        // Null when the hex decoding throws.
        return s1;
    }
}
