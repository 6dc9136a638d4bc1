package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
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
    public final void fetch(RequestContext requestContext, ResponseCallback callback) {
        Object outcome;
        try {
            int counter;
            // Reading and resetting happen under the same lock, so two concurrent fetches cannot
            // both report the same stored count.
            synchronized(KeyHolder.INSTANCE) {
                String s = EncryptedPrefs.prefsName;
                String counterKey = KeyHolder.key;
                Integer storedCount;
                try {
                    // A missing value counts as 0.
                    String storedText = EncryptedPrefs.readDecrypted(counterKey);
                    if(storedText != null) {
                        storedCount = Integer.parseInt(storedText);
                    }
                    else {
                        storedCount = null;
                    }
                }
                catch(Throwable unused_ex) {
                    // an unreadable stored value is dropped
                    EncryptedPrefs.removeKey(counterKey);
                    storedCount = null;
                }
                if(storedCount != null) {
                    counter = storedCount;
                }
                else {
                    counter = 0;
                }
                // The counter is reset even when it was already 0 or unreadable.
                EncryptedPrefs.writeValue(KeyHolder.key, ((int)0));
            }
            String name = this.getName2();
            Integer integer = counter;
            IntFieldSetter2 fieldSetter = new IntFieldSetter2(counter);
            outcome = Results.constructorImpl(new LazyValue<>(name, integer, new ConsumerAdapter<>(fieldSetter)));
        }
        catch(Throwable throwable) {
            outcome = Results.constructorImpl(ResultKt.createFailure(throwable));
        }
        callback.dispatch(Results.box(outcome));
    }
}
