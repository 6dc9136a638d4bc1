package com.alvotia.internal;

import java.io.File;

import unnamed.FileReadKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class BootIdReader {
    /**
     * The path comes from ConfigHolder. Any failure, such as a missing or unreadable file, returns
     * null. The text is returned untrimmed.
     */
    public static String readBootId() {
        Object value;
        try {
            Result3.Companion companion = Result3.companion;
            String path = (String) ConfigHolder.bootIdPath.getValue();
            File file = new File(path);
            String text = FileReadKt.readText(file, null, 1, null);
            value = Result3.success(text);
        } catch (Throwable err) {
            value = Result3.success(ResultUtils.createFailure(err));
        }

        return (String) (Result3.isFailure(value) ? null : value);
    }
}
