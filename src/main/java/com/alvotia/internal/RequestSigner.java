package com.alvotia.internal;

import kotlin.TuplesKt;
import kotlin.text.Charsets;
import kotlin.collections.MapsKt;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class RequestSigner {

    public final TimeUtils clock;
    public final DeviceInfoCollector deviceInfo;

    public RequestSigner(TimeUtils clock, DeviceInfoCollector deviceInfo) {
        this.clock = clock;
        this.deviceInfo = deviceInfo;
    }

    // Builds the HMAC key: a fixed 32-byte seed followed by 32 bytes sampled from the data.
    public static byte[] deriveKey(byte[] data) {
        // Placeholder for the fixed signing seed.
        byte[] seed = new byte[32];
        byte[] stateBuffer;
        if (data.length != 0) {
            stateBuffer = new byte[32];
            for (int i = 2; i <= 33; i++) {
                stateBuffer[i - 2] = data[data.length / i];
            }
        } else {
            stateBuffer = new byte[0];
        }
        
        byte[] mixed = Arrays.copyOf(seed, 32 + stateBuffer.length);
        System.arraycopy(stateBuffer, 0, mixed, 32, stateBuffer.length);
        
        // Zero out the seed
        Arrays.fill(seed, (byte) 0);
        
        return mixed;
    }

    public final String currentTimestamp() {
        DateFormat sdf = new SimpleDateFormat((String) StringRegistry.timestampPattern.getValue(), Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone((String) StringRegistry.timestampTimeZone.getValue()));
        
        long now = System.currentTimeMillis();
        return sdf.format(new Date(now));
    }

    public final Map<String, String> buildSignedParams(byte[] payload) {
        try {
            ScanRecord collected = deviceInfo.collectInfo();

            String ts = currentTimestamp();
            String value = collected.getValue();
            String label = collected.getLabel();
            String count = String.valueOf(collected.getCount());
            String name = collected.getName();
            String kind = collected.getKind();
            String version = String.valueOf(collected.getVersion());
            
            String charsetName = StringRegistry.charsetName();
            byte[] key = deriveKey(payload);
            
            Hmac digest = new Hmac(key);
            String header = ts + value + label + count + name + kind + version;

            digest.update(payload);
            digest.update(header.getBytes(Charset.forName(charsetName)));
            
            byte[] extra = header.getBytes(Charset.forName(charsetName));
            byte[] session;
            if (extra.length == 0) {
                session = new byte[0];
            } else {
                session = new byte[16];
                for (int i = 2; i <= 17; i++) {
                    session[i - 2] = extra[extra.length / i];
                }
            }
            digest.update(session);
            String signature = new String(ByteCodec.encode(3, digest.doFinal()), Charsets.UTF_8);

            return MapsKt.mapOf(TuplesKt.to(StringRegistry.signatureParam(), signature),
                    TuplesKt.to(StringRegistry.signatureSchemeParam(), "3"),
                    TuplesKt.to(StringRegistry.formatVersionParam(), "4"),
                    TuplesKt.to(StringRegistry.timestampParam(), ts),
                    TuplesKt.to(StringRegistry.valueParam(), value),
                    TuplesKt.to(StringRegistry.labelParam(), label),
                    TuplesKt.to(StringRegistry.countParam(), count),
                    TuplesKt.to(StringRegistry.nameParam(), name),
                    TuplesKt.to(StringRegistry.kindParam(), kind),
                    TuplesKt.to(StringRegistry.versionParam(), version));
        } catch (Throwable t) {
            throw t;
        }
    }
}
