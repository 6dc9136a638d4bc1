package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-line callback: records every line and, for lines containing a colon, stores the
 * trimmed key and value with one pair of surrounding brackets removed.
 */
public final class KeyValueLineHandler extends Lambda implements Function1 {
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
        int colonPos = StringsKt.indexOf$default(
                lineText,
                ":", 0, false, 6, null);
        if (colonPos != -1) {
            String keyRaw = lineText.substring(0, colonPos);
            String keyTrimmed = StringsKt.trim(keyRaw).toString();
            String key = StringsKt.startsWith$default(keyTrimmed, "[", false, 2, null) && StringsKt.endsWith$default(keyTrimmed, "]", false, 2, null)
                    ? keyTrimmed.substring(1, keyTrimmed.length() - 1) : keyTrimmed;
            String valueRaw = lineText.substring(colonPos + 1);
            String valueTrimmed = StringsKt.trim(valueRaw).toString();
            String value = StringsKt.startsWith$default(valueTrimmed, "[", false, 2, null) && StringsKt.endsWith$default(valueTrimmed, "]", false, 2, null)
                    ? valueTrimmed.substring(1, valueTrimmed.length() - 1) : valueTrimmed;
            pairs.put(key, value);
        }
        return Unit.INSTANCE;
    }
}
