package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


public final class JsonListHolder {

    public final List<JSONObject> items;


    public JsonListHolder(ArrayList items) {
        this.items = items;
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof JsonListHolder)) {
            return false;
        } else {
            JsonListHolder cast = (JsonListHolder) other;
            if (!Intrinsics.areEqual(this.items, cast.items)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
