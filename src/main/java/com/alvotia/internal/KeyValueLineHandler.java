package com.alvotia.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.g43;
import unnamed.hy5;
import unnamed.iy5;
import unnamed.sh6;
import unnamed.xz1;

/**
 * Per-line callback: records every line and, for lines containing a colon, stores the
 * trimmed key and value with one pair of surrounding brackets removed.
 */
public final class KeyValueLineHandler extends g43 implements xz1 {
    public final List<String> rawLinesSink;
    public final KeyValueParser owner;
    public final Map<String, String> pairs;

    public KeyValueLineHandler(ArrayList rawLinesSink, KeyValueParser owner, LinkedHashMap pairs) {
        super(1);
        this.rawLinesSink = rawLinesSink;
        this.owner = owner;
        this.pairs = pairs;
    }

    @Override
    public final Object invoke(Object line) {
        String lineText = (String) line;
        rawLinesSink.add(lineText);
        int colonPos = iy5.X(
                lineText,
                ":", 0, false, 6, null);
        if (colonPos != -1) {
            String keyRaw = lineText.substring(0, colonPos);
            String keyTrimmed = iy5.V0(keyRaw).toString();
            String key = hy5.F(keyTrimmed, "[", false, 2, null) && hy5.r(keyTrimmed, "]", false, 2, null)
                    ? keyTrimmed.substring(1, keyTrimmed.length() - 1) : keyTrimmed;
            String valueRaw = lineText.substring(colonPos + 1);
            String valueTrimmed = iy5.V0(valueRaw).toString();
            String value = hy5.F(valueTrimmed, "[", false, 2, null) && hy5.r(valueTrimmed, "]", false, 2, null)
                    ? valueTrimmed.substring(1, valueTrimmed.length() - 1) : valueTrimmed;
            pairs.put(key, value);
        }
        return sh6.a;
    }
}
