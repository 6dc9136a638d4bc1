/*
 * ValueHolder exposing a ResultPair2 under a string tag, as DeferredSessionId builds it;
 * setCallback stores the pair in the given PayloadData's resultInfo field.
 */
package com.alvotia.internal;

public final class NamedValue implements ValueHolder {

    public final String key;

    public final ResultPair2 value;


    public NamedValue(String key, ResultPair2 value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }


    @Override
    public final String getTag() {
        return this.key;
    }

    @Override
    public final void setCallback(PayloadData capture) {
        capture.resultInfo = this.value;
    }
}
