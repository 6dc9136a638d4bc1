package com.alvotia.internal;

import kotlin.text.StringsKt;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import unnamed.TextFormatter;

public final class ProcessFileReader
{
    public static BufferedReader openPidFile() {
    	BufferedReader reader = null;
    	try {
            TextFormatter formatter = TextFormatter.INSTANCE;
            String pathFormat = (String) ConfigHolder.pidPathFormat.getValue();
            Object[] arguments = new Object[] { Integer.valueOf(android.os.Process.myPid()) };
            String path = String.format(pathFormat, Arrays.copyOf(arguments, arguments.length));
            FileReader fr = new FileReader(path);
            reader = new BufferedReader(fr);
        } catch (final Throwable t) {
    	}
        return reader;
    }
    
    public static String readFirstMatch() {
        String match = null;
        try {
            Scanner scanner = new Scanner(new File((String) ConfigHolder.infoFilePath.getValue()));
    	    // Returns the trimmed value of the first "key: value" line whose key contains the configured name.
    	    for (;;) {
                if (scanner.hasNextLine() == false) break;

                String line = scanner.nextLine();
                List<String> parts = StringsKt.split$default((CharSequence)line, new String[] { ": " }, false, 0, 6, null);
                if (parts.size() <= 1) {
                    continue;
                }
                if (!StringsKt.contains$default((CharSequence)parts.get(0), (String) ConfigHolder.infoLineKey.getValue(), false, 2, null)) {
                    continue;
                }
                match = StringsKt.trim((String)parts.get(1)).toString();
                break;
            }
        } catch (final Throwable t) {
    	}
        return match;
    }
}
