package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

/**
 * Reports the stored counter and resets it to zero in one step.
 */
public final class CounterNameResponder implements Responder<Integer> {
    public final Lazy nameLazy = LazyKt.lazy(NameSupplier.INSTANCE);

    @Override
    public final String getName2() {
        return (String)this.nameLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext0, ResponseCallback responseCallback0) {
        Object object0;
        try {
            Result.Companion companion = Result.Companion;
            int counter;
            // Reading and resetting happen under the same lock, so two concurrent fetches cannot
            // both report the same stored count.
            synchronized(KeyHolder.INSTANCE) {
                String s = EncryptedPrefs.prefsName;
                String s1 = KeyHolder.key;
                Integer integer2;
                try {
                    // A missing value counts as 0.
                    String string0 = EncryptedPrefs.readDecrypted(s1);
                    if(string0 != null) {
                        integer2 = Integer.parseInt(string0);
                    }
                    else {
                        integer2 = null;
                    }
                }
                catch(Throwable unused_ex) {
                    // an unreadable stored value is dropped
                    EncryptedPrefs.removeKey(s1);
                    integer2 = null;
                }
                if(integer2 != null) {
                    counter = (int)integer2;
                }
                else {
                    counter = 0;
                }
                // The counter is reset even when it was already 0 or unreadable.
                EncryptedPrefs.writeValue(KeyHolder.key, ((int)0));
            }
            String name = this.getName2();
            Integer integer = counter;
            IntFieldSetter2 intFieldSetter0 = new IntFieldSetter2(counter);
            object0 = Results.constructorImpl(new LazyValue<>(name, integer, new ConsumerAdapter<>(intFieldSetter0)));
        }
        catch(Throwable throwable) {
            Result.Companion companion1 = Result.Companion;
            object0 = Results.constructorImpl(ResultKt.createFailure(throwable));
        }
        responseCallback0.dispatch(Results.box(object0));
    }
}
