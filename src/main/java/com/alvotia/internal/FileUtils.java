package com.alvotia.internal;

import java.io.File;

public final class FileUtils {
    public static boolean fileExists(final String parent, final String childPath) {
        try {
            final File file;

            if (childPath != null) {
                file = new File(parent, childPath);
            } else {
                file = new File(parent);
            }

            return file.exists();
        } catch (Throwable e) {
            return false;
        }
    }
}
