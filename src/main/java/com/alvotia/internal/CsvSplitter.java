package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.ArrayList;

public final class CsvSplitter {
    public static final ArrayList splitNames(final String csv) {
        if (csv.length() == 0) return null;

        final Iterable order = StringsKt.split$default(csv, new String[]{","}, false, 0, 6, null);
        final ArrayList result = new ArrayList();

        for (Object element : order) {
            final String item = (String)element;
            if (item.length() > 0 && !Intrinsics.areEqual(item, "null")) {
                result.add(element);
            }
        }

        return result;
    }
}
