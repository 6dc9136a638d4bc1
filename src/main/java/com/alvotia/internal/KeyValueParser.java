package com.alvotia.internal;

import kotlin.io.TextStreamsKt;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Parses a stream of lines containing {@code key : value} pairs.
 */
public final class KeyValueParser {

    /**
     * Reads every line from {@code stream}, splits on the first {@code :}, and returns the
     * collected raw lines plus a map of the key / value pairs found.
     */
    // Returns an empty bundle if the stream is null or reading fails.
    public final KeyValueBundle parseStream(InputStream stream) throws IOException {
        if (stream == null) {
            return new KeyValueBundle(0);
        }

        KeyValueBundle bundle;
        try {
            try {
                ArrayList<String> rawLines = new ArrayList<String>();
                LinkedHashMap<String, String> pairs = new LinkedHashMap<String, String>();
                processLinesInto(stream, rawLines, pairs);
                bundle = new KeyValueBundle(rawLines, pairs);
            } catch (Throwable e) {
                bundle = new KeyValueBundle(0);
            }
        } finally {
            stream.close();
        }
        return bundle;
    }

    private void processLinesInto(
        InputStream stream,
        final ArrayList<String> rawLines,
        final LinkedHashMap<String, String> pairs
    ) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        TextStreamsKt.forEachLine(reader, new KeyValueLineHandler(rawLines, this, pairs));
    }

}
