package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.LambdaBase;
import unnamed.StringSearchUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class StringFilter extends LambdaBase implements UnaryFunction {
    public final Set<String> keywords;
    public final List<String> matches;

    public StringFilter(Set set, ArrayList arrayList) {
        super(1);
        this.keywords = set;
        this.matches = arrayList;
    }

    @Override
    public final Object invoke(Object item) {
        String str = (String) item;
        String lowerCase = str.toLowerCase(Locale.ROOT);

        Iterator<String> it = this.keywords.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (StringSearchUtils.hasMatch(lowerCase, it.next(), false, 2, null)) {
                this.matches.add(str);
                break;
            }
        }
        return UnitObject.INSTANCE;
    }
}
