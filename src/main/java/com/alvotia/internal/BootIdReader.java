package com.alvotia.internal;

import kotlin.ResultKt;
import kotlin.io.FilesKt;
import unnamed.Results;
import java.io.File;

public final class BootIdReader {
    /**
     * The path comes from ConfigHolder. Any failure, such as a missing or unreadable file, returns
     * null. The text is returned untrimmed.
     */
    public static String readBootId() {
        Object value;
        try {
            String path = (String) ConfigHolder.bootIdPath.getValue();
            File file = new File(path);
            String text = FilesKt.readText$default(file, null, 1, null);
            value = Results.constructorImpl(text);
        } catch (Throwable err) {
            value = Results.constructorImpl(ResultKt.createFailure(err));
        }

        return (String) (Results.isFailure(value) ? null : value);
    }
}
