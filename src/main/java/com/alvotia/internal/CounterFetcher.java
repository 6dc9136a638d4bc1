package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

public final class CounterFetcher implements Responder<Integer> {
  public final Lazy nameLazy = LazyKt.lazy(CounterNameSupplier.INSTANCE);

  @Override
  public final String getName2() {
    Object name = this.nameLazy.getValue();
    return (String)name;
  }

  @Override
  public final void fetch(RequestContext context, ResponseCallback callback) {
    Object result;
    try {
      int count;
      // read the stored counter, dropping an unreadable value, then reset it to 0
      synchronized (ConstantsHolder.INSTANCE) {
        String prefsName = EncryptedPrefs.NAME;
        String key = ConstantsHolder.configKey;
        Integer stored;
        try {
          // Reading and resetting happen under one lock on ConstantsHolder.INSTANCE. A writer that
          // takes the same lock cannot slip in between, so each count is reported once.
          String raw = EncryptedPrefs.readValue(key);
          if (raw != null) {
            stored = Integer.parseInt(raw);
          } else {
            stored = null;
          }
        } catch (Throwable e) {
          // A stored value that cannot be read or parsed is removed and counted as 0, so a bad
          // entry is not hit on every call.
          EncryptedPrefs.removeKey(key);
          stored = null;
        }

        if (stored != null) {
          count = stored;
        } else {
          count = 0;
        }

        // The reset runs even when nothing was stored, so the key always holds 0 after a fetch.
        EncryptedPrefs.writeValue(ConstantsHolder.configKey, Integer.valueOf(0));
      }

      String name = getName2();
      Integer boxed = count;
      KeyedValueC action = new KeyedValueC(count);
      result = Results.constructorImpl(new KeyedValue<>(name, boxed, new ConfigSetter(action)));
    } catch (Throwable e) {
      result = Results.constructorImpl(ResultKt.createFailure(e));
    }

    callback.invoke(Results.box(result));
  }
}
