package com.alvotia.internal;

import java.util.ArrayList;

import unnamed.iy5;
import unnamed.ss2;

public final class CsvSplitter {
    public static final ArrayList splitNames(final String csv) {
        if (csv.length() == 0) return null;

        final Iterable order = iy5.v0(csv, new String[]{","}, false, 0, 6, null);
        final ArrayList result = new ArrayList();

        for (Object element : order) {
            final String item = (String)element;
            if (item.length() > 0 && !ss2.c(item, "null")) {
                result.add(element);
            }
        }

        return result;
    }
}
