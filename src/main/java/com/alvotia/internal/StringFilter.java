package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class StringFilter extends Lambda implements Function1 {
    public final Set<String> keywords;
    public final List<String> matches;

    public StringFilter(Set keywords, ArrayList matches) {
        super(1);
        this.keywords = keywords;
        this.matches = matches;
    }

    @Override
    public final Object invoke(Object item) {
        String text = (String) item;
        String lowerCase = text.toLowerCase(Locale.ROOT);

        Iterator<String> it = this.keywords.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (StringsKt.hasMatch(lowerCase, it.next(), false, 2, null)) {
                this.matches.add(text);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
